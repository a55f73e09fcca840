/*
 * Runs the washability function through WashCurve in its array, count and list call forms, and
 * checks the numbers each one returns. It also checks loading the archive from a folder and from
 * the class's resources, the printed output of main, and that calls fail with MWException once an
 * instance or all instances are released. One test serves an instance through an RMI stub. Another
 * checks the error messages for uneven vectors and an unreachable target ash.
 */
package ralroLia;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

/** Tests of WashCurve: its call forms, loading, main, release, remote use and the function's errors. */
public class WashCurveTest {
    private static final String CTF = "washabilityCurve20230915.ctf";
    /**
     * The inputs are, in order, lower densities, upper densities, yields, ashes and a target ash
     * of 10.
     */
    private static final Object[] SAMPLE = {new double[]{1.2, 1.3, 1.4, 1.5, 1.6, 1.8},
        new double[]{1.3, 1.4, 1.5, 1.6, 1.8, 2.2}, new double[]{10, 40, 20, 10, 8, 12},
        new double[]{3, 8, 15, 25, 40, 70}, 10};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The overall ash of 20.6 in both rows is the yield-weighted ash: (10·3 + 40·8 + 20·15 + 10·25
     * + 8·40 + 12·70) / 100 = 2060 / 100.
     */
    private static void check(Object[] out) {
        double[][] curve = (double[][]) out[0];
        assertArrayEquals(new double[]{10, 3, 100, 20.6}, curve[0], 1e-9);
        assertArrayEquals(new double[]{100, 20.6, 12, 70}, curve[5], 1e-9);
        assertArrayEquals(new double[]{73.636, 1.5364, 24.182}, ((double[][]) out[1])[0], 1e-3);
    }

    @Test
    public void computesInEachForm() throws Exception {
        WashCurve wc = new WashCurve();
        check(wc.washabilityCurve(2, SAMPLE));
        // The output count comes from the size of lhs, so two slots ask for both outputs.
        Object[] lhs = new Object[2];
        wc.washabilityCurve(lhs, SAMPLE);
        check(lhs);
        // Arrays.asList gives a fixed-size list, but set still works, and set is how invoke fills
        // the outputs.
        List<Object> list = Arrays.asList(new Object[2]);
        wc.washabilityCurve(list, Arrays.asList(SAMPLE));
        check(list.toArray());
        wc.dispose();
    }

    @Test
    public void loadsFromFolderOrFallsBackToPackagedArchive() throws Exception {
        File dir = tmp.newFolder();
        Files.copy(WashCurve.class.getResourceAsStream(CTF), dir.toPath().resolve(CTF));
        WashCurve fromDir = new WashCurve(dir.getPath());
        // The archive is unpacked into a subfolder named after the component, which is the archive
        // name without ".ctf".
        assertTrue(new File(dir, "washabilityCurve20230915/washabilityCurve.m").isFile());
        check(fromDir.washabilityCurve(2, SAMPLE));
        // An empty folder: no source in the options, so the packaged archive is used.
        String empty = tmp.newFolder().getPath();
        check(new WashCurve(new MWComponentOptions(new Object[]{new MWCtfExtractLocation(empty)}))
            .washabilityCurve(2, SAMPLE));
        // Releases both instances made in this test, since neither is disposed on its own.
        WashCurve.disposeAllInstances();
    }

    @Test
    public void mainPrintsOutputsOrError() {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Both streams go to one buffer, so the message in the error case is captured whichever
        // stream it is written to.
        System.setOut(new PrintStream(buf, true));
        System.setErr(new PrintStream(buf, true));
        try {
            WashCurve.main(new String[]{"[1.2,1.3]", "[1.3,1.4]", "[1,1]", "[5,10]", "7"});
            // With yields 1 and 1 normalised to 50 and 50, the target ash 7 lies 0.8 of the way
            // between the float ashes 5 and 7.5, and so does yield 90 between 50 and 100, and
            // density 1.38 between 1.3 and 1.4.
            assertEquals("50.0000 5.0000 100.0000 7.5000 100.0000 7.5000 50.0000 10.0000 90.0000 1.3800 60.0000",
                buf.toString().trim().replaceAll("\\s+", " "));
            buf.reset();
            WashCurve.main(new String[]{"[1.2,1.3]", "[1.3]", "[1,1]", "[5,10]", "7"});
            assertTrue(buf.toString().contains("differ in length"));
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
    }

    @Test
    public void callsFailAfterRelease() throws Exception {
        WashCurve one = new WashCurve(), two = new WashCurve();
        one.dispose();
        assertThrows(MWException.class, () -> one.washabilityCurve(2, SAMPLE));
        WashCurve.disposeAllInstances();
        assertThrows(MWException.class, () -> two.washabilityCurve(2, SAMPLE));
    }

    @Test
    public void servesRemoteClients() throws Exception {
        // Makes the stub connect over loopback instead of the host's resolved address.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        WashCurve wc = new WashCurve();
        WashCurveRemote proxy = (WashCurveRemote) Proxy.newProxyInstance(WashCurveRemote.class.getClassLoader(),
            new Class<?>[]{WashCurveRemote.class},
            (p, m, a) -> WashCurve.class.getMethod(m.getName(), m.getParameterTypes()).invoke(wc, a));
        // Port 0 lets RMI choose a free port.
        WashCurveRemote stub = (WashCurveRemote) UnicastRemoteObject.exportObject(proxy, 0);
        try {
            check(stub.washabilityCurve(2, SAMPLE));
            stub.dispose();
            assertThrows(MWException.class, () -> wc.washabilityCurve(2, SAMPLE));
        } finally {
            // Forced unexport stops the listener even if calls are still in progress.
            UnicastRemoteObject.unexportObject(proxy, true);
        }
    }

    @Test
    public void rejectsUnevenVectorsAndUnreachableAsh() throws Exception {
        WashCurve wc = new WashCurve();
        assertEquals("densityLow, densityHigh, yield and ash differ in length", assertThrows(MWException.class,
            () -> wc.washabilityCurve(2, new double[]{1.2}, SAMPLE[1], SAMPLE[2], SAMPLE[3], 10)).getMessage());
        // 3 is the ash of the lightest fraction and 20.6 the whole sample's ash, so 25 cannot be
        // reached.
        assertEquals("targetAsh 25 is outside the float ash range 3 to 20.6", assertThrows(MWException.class,
            () -> wc.washabilityCurve(2, SAMPLE[0], SAMPLE[1], SAMPLE[2], SAMPLE[3], 25)).getMessage());
        wc.dispose();
    }
}
