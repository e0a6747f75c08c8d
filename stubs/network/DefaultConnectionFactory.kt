// Stand-in for IronSource's default connection factory (the SDK is not served here): the default
// opener of com/ironsource/sdk/utils/a/c_2, which reads the URL's stream.
package network

import com.ironsource.sdk.utils.a.a_2
import java.io.InputStream
import java.net.URL

object DefaultConnectionFactory : a_2 {
    override fun a(url: String): InputStream = URL(url).openStream()
}
