package cat.ccma.tv3;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options. GlideRequests stores its defaults as this type; options are copied
 * onto a new instance with apply(), which keeps this runtime type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
