// Stand-in for an IronSource SDK internal (the SDK is not served here): opens a URL for the image
// loader com/ironsource/sdk/utils/a/c_2.
package com.ironsource.sdk.utils.a;

import java.io.InputStream;

public interface a_2 {
    InputStream a(String url);
}
