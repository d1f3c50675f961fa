/*
 * Uses BlockCanaryContext's defaults unchanged, since it overrides nothing.
 */
package base;

import com.github.moduth.blockcanary.BlockCanaryContext;

public class AppBlockCanaryContext extends BlockCanaryContext {

}
