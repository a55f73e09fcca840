// Stand-in for MATLAB Runtime's Java library: runs the
// component's MATLAB code in GNU Octave (octave-cli), one process a call.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.StringJoiner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Runs the functions of one extracted component. */
public class MWMCR {
    /** The folder the archive was extracted into; null once disposed. */
    private volatile File fDir;

    private MWMCR(File dir) {
        fDir = dir;
    }

    /** Extracts the options' archive into {@code <extract location>/<componentName>/}. */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> cls, String componentName,
                                    String componentId, int[] version) throws MWException {
        MWCtfExtractLocation at = options.getExtractLocation();
        Path dir = new File((at == null ? MWCtfExtractLocation.EXTRACT_TO_CACHE : at).getPath(), componentName).toPath();
        try (ZipInputStream zip = new ZipInputStream(options.getCtfSource().open(componentName))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path to = dir.resolve(e.getName());
                Files.createDirectories(e.isDirectory() ? to : to.getParent());
                if (!e.isDirectory()) {
                    Files.copy(zip, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new MWException("Cannot load the archive: " + e.getMessage());
        }
        return new MWMCR(dir.toFile());
    }

    /** The inputs as a list; null gives an empty one. */
    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature) {
        return rhs == null ? Collections.emptyList() : Arrays.asList(rhs);
    }

    /**
     * Calls the function on the inputs (Number, double[], double[][], String or null) and sets
     * its lhs.size() outputs into lhs, each as a double[][].
     */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException {
        // Each output comes as one line "@rows cols values...", row by row.
        String out = run(signature, rhs, lhs.size(),
            "x=double(#);printf('@%d %d%s\\n',size(x),sprintf(' %.17g',x.'));");
        int i = 0;
        for (String line : out.split("\n")) {
            if (line.startsWith("@")) {
                String[] v = line.substring(1).trim().split(" +");
                double[][] m = new double[Integer.parseInt(v[0])][Integer.parseInt(v[1])];
                for (int k = 2; k < v.length; k++) {
                    m[(k - 2) / m[0].length][(k - 2) % m[0].length] = Double.parseDouble(v[k]);
                }
                // Unlike MATLAB Runtime, whose components return MWArray outputs, this stub sets
                // each output as a double[][].
                lhs.set(i++, m);
            }
        }
    }

    /** Calls the function on the arguments as text and prints each output, as disp shows it. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
        System.out.print(run(signature, Arrays.asList(args), signature.maxOutputs, "disp(#);"));
    }

    /** Releases this MCR: later calls fail. */
    public void dispose() {
        fDir = null;
    }

    /** Runs the function in Octave, then show for each output (# stands for it); returns what it prints. */
    private String run(MWFunctionSignature signature, List<?> rhs, int nargout, String show) throws MWException {
        File dir = fDir;
        if (dir == null) {
            throw new MWException("The MCR has been disposed");
        }
        StringJoiner in = new StringJoiner(",");
        for (Object a : rhs) {
            in.add(literal(a));
        }
        StringJoiner out = new StringJoiner(",", "[", "]=");
        StringBuilder shows = new StringBuilder();
        for (int i = 1; i <= nargout; i++) {
            out.add("o" + i);
            shows.append(show.replace("#", "o" + i));
        }
        String code = "addpath(" + literal(dir.getPath()) + ");" + (nargout > 0 ? out : "")
            + signature.name + "(" + in + ");" + shows;
        try {
            // --no-history: else Octave writes a stray error line as it exits.
            Process p = new ProcessBuilder("octave-cli", "--norc", "--quiet", "--no-window-system", "--no-history",
                "--eval", code).redirectErrorStream(true).start();
            Scanner s = new Scanner(p.getInputStream(), "UTF-8").useDelimiter("\\A");
            String text = s.hasNext() ? s.next() : "";
            if (p.waitFor() == 0) {
                return text;
            }
            for (String line : text.split("\n")) {
                if (line.startsWith("error: ")) {
                    throw new MWException(line.substring(7));
                }
            }
            throw new MWException("octave-cli failed: " + text);
        } catch (IOException | InterruptedException e) {
            throw new MWException("Cannot run octave-cli: " + e);
        }
    }

    /** The Octave literal of an input. */
    private static String literal(Object a) throws MWException {
        if (a == null) {
            return "[]";
        } else if (a instanceof Number) {
            return Double.toString(((Number) a).doubleValue());
        } else if (a instanceof String) {
            return "'" + ((String) a).replace("'", "''") + "'";
        } else if (a instanceof double[] || a instanceof double[][]) {
            // Rows joined with ';' make a matrix.
            return Arrays.deepToString(new Object[]{a}).replace("], [", "];[");
        }
        // MATLAB Runtime also converts other types, such as MWArray and int or boolean arrays;
        // this stub rejects them.
        throw new MWException("Unsupported input: " + a.getClass().getName());
    }
}
