package base;

import core.CoreBase;

public class SocketConnectorBase extends CoreBase {

}
