/*
 * Callback contract that delivers an integer response code together with a raw headers map.
 */
package app.net.callback;

import java.util.Map;

@SuppressWarnings("SpellCheckingInspection")
public interface ResponseCodeListener extends NetworkListener {

  void onResponseCode(int code, Map headers);

}
