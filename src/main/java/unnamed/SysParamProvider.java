package unnamed;

import com.mm.michat.personal.model.SysParamBean;

/**
 * The system parameters as stored after the last start.
 */
public class SysParamProvider {
    public static SysParamBean getSysParam() {
        return ViewUtils.getSysParam();
    }
}
