package cat.ccma.tv3.data.net;

import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class DynamicClient extends BaseClient {
    @Override
    public void setBaseUrl(Retrofit.Builder builder) {
        // Must end in '/': Retrofit rejects a base URL whose path does not, and icat.xml is
        // resolved inside it. The system property "catalogue.url" points it elsewhere (the local
        // stand-in server).
        builder.baseUrl(System.getProperty("catalogue.url", "https://statics.broadcaster.example/apps/mobils/icat/conf/"));
    }

    @Override
    public void setConverter(Retrofit.Builder builder) {
        builder.addConverterFactory(SimpleXmlConverterFactory.create());
    }
}
