/*
 * Starts the activity under Robolectric, sends its local server a stub request for the address the
 * web view loaded, and checks that the reply body is the bundled page, whose head contains a
 * script that mentions nativeBridge.
 */
package net.fenrera.brlogic_104ponto9;

import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import java.lang.reflect.Proxy;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startServesBundledPageAtLoadedAddress() throws Exception {
        var bridge = Robolectric.setupActivity(MainActivity.class).getBridge();
        var loaded = Uri.parse(bridge.getWebView().getUrl() + "/");
        // The dynamic proxy answers getUrl with the loaded address and gives an empty map for
        // every other call, which serves as empty request headers.
        var get = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { WebResourceRequest.class },
            (proxy, method, args) -> method.getName().equals("getUrl") ? loaded : Map.of());
        // With (?s) the dots also match newlines, and matches requires the whole body to fit the
        // pattern: a head element that opens with a script tag and ends with a newline.
        assertTrue(new String(bridge.getLocalServer().shouldInterceptRequest(get).getData().readAllBytes())
            .matches("(?s)<head>\n<script.*nativeBridge.*</head>\n"));
    }
}
