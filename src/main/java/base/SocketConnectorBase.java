package base;

import com.github.moduth.blockcanary.BlockCanaryContext;

public class SocketConnectorBase extends BlockCanaryContext {

}
