/*
 * Runs a logback SocketConnector's call and returns its result, letting exceptions through.
 */
package connector;

import ch.qos.logback.core.net.SocketConnector;

public final class SocketConnectorDefaults {
   public static Object callDefault(SocketConnector connector) throws Exception {
      return connector.call();
   }
}
