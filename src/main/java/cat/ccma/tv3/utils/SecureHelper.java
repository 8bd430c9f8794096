/*
 * A singleton wrapping an AES Crypter built from a fixed key when the class initializes. encrypt
 * and decrypt return their input unchanged if building the crypter failed or the operation throws.
 * Callers therefore cannot tell an unchanged result from a transformed one.
 */
package cat.ccma.tv3.utils;

import com.teldanor.t21crypt.crypter.Crypter;
import com.teldanor.t21crypt.exception.CrypterException;
import com.teldanor.t21crypt.exception.DecrypterException;
import com.teldanor.t21crypt.exception.EncrypterException;
import com.teldanor.t21crypt.factory.CryptMethod;
import com.teldanor.t21crypt.factory.CrypterFactory;

public class SecureHelper {

    private final static String KEY_TOKEN = "PLACEHOLDER_KEY";

    /**
     * This runs during static initialization, and its constructor assigns crypter. Because crypter
     * is declared after it with no initializer, the value survives. Adding "= null" to that
     * declaration would erase the crypter right after it is built.
     */
    private static SecureHelper instance = new SecureHelper();

    private static Crypter crypter;
    private SecureHelper() {
        try {
            crypter = CrypterFactory.buildCrypter(CryptMethod.AES, KEY_TOKEN);
        } catch (CrypterException e) {
            e.printStackTrace();
        }
    }

    public static SecureHelper getInstance() {
        return instance;
    }

    public String encrypt(String messageToEncrypt) {
        String messageEncrypted = messageToEncrypt;
        try {
            // A null crypter means the factory threw in the constructor; the input is then passed
            // through as is.
            if (crypter != null) {
                messageEncrypted = crypter.encrypt(messageToEncrypt);
            }
        } catch (EncrypterException e) {
            e.printStackTrace();
        }
        return messageEncrypted;
    }

    public String decrypt(String messageToDecrypt) {
        String messageDecrypted = messageToDecrypt;
        try {
            if (crypter != null) {
                // Decryption failures are only printed, and the caller gets back the
                // still-encrypted text.
                messageDecrypted = crypter.decrypt(messageToDecrypt);
            }
        } catch (DecrypterException e) {
            e.printStackTrace();
        }
        return messageDecrypted;
    }
}
