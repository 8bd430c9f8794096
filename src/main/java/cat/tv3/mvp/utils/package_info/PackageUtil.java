/*
 * Returns the package name of the Context given at construction.
 */
package cat.tv3.mvp.utils.package_info;

import android.content.Context;

public class PackageUtil {

    private final Context context;

    public PackageUtil(Context context) {
        this.context = context;
    }

    public String getPackageName() {
        return context.getPackageName();
    }
}
