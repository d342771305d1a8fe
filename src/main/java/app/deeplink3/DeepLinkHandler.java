/*
 * Contract for deep-link handlers: canHandle tests a DeepLinkObject, and handle turns it into a
 * DeepLinkResult.
 */
package app.deeplink3;

import net.branera.deeplinklib.model.DeepLinkObject;
import net.branera.deeplinklib.model.DeepLinkResult;

public interface DeepLinkHandler {

    boolean canHandle(DeepLinkObject deepLinkObject);

    DeepLinkResult handle(DeepLinkObject deepLinkObject);
}
