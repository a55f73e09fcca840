package ralroLia;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * Creates MCR instances for the ralroLia component.
 */
public class WashabilityCurve20230915MCRFactory {
    /**
     * Unique identifier of this component.
     */
    private static final String sComponentId = "washabilityC_1406685901953C78EBE4E4F68D788457";

    /**
     * Component name.
     */
    private static final String sComponentName = "washabilityCurve20230915";

    /**
     * Default options: extract the CTF to the cache, loading it through this class's class loader.
     */
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(new Object[]{
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(WashabilityCurve20230915MCRFactory.class)
        });
 
    /**
     * Not instantiable.
     */
    private WashabilityCurve20230915MCRFactory() {
    }

    /**
     * Creates or retrieves an MCR instance with the specified component options for RalroLia.
     *
     * @param componentOptions Options to apply to the MCR.
     * @return MCR instance applied with the specified component options.
     * @throws MWException An error has occurred during the function call.
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions)
        throws MWException {
        // A caller-supplied source is used as given. Only options without a CTF source fall back
        // to loading the archive through this class's class loader.
        if (null == componentOptions.getCtfSource()) {
            // Copy before setting the source so the caller's options object is left unchanged.
            // This matters when the same options are reused or shared.
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        // The component name and id are always the constants of this factory, whatever options are
        // passed, so every instance is bound to the same component.
        return MWMCR.newInstance(
            componentOptions, WashabilityCurve20230915MCRFactory.class, sComponentName, 
            sComponentId,
            new int[]{9,6,0}
        );
    }

    /**
     * Creates or retrieves an MCR instance with the default component options for RalroLia.
     *
     * @return MCR instance applied with the default component options.
     * @throws MWException An error has occurred during the function call.
     */
    public static MWMCR newInstance()
        throws MWException {
        // The shared default options already carry a CTF source, so this path never copies them.
        return newInstance(sDefaultComponentOptions);
    }
}
