/*
 * Robolectric shadow that replaces ClassUtils.getFileNameByPackageName. Given a package name, it
 * returns the fully qualified names of the classes found directly in that package's directories on
 * the class path. ARouter then loads these as its route tables.
 */
package app.testing;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URISyntaxException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * ARouter finds its generated route tables by reading the APK's dex files, which the test host
 * lacks: here they are listed from the class path instead.
 */
@Implements(ClassUtils.class)
public class ShadowRouteClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException, URISyntaxException {
        Set<String> names = new HashSet<>();
        // Every class path entry holding the package's directory is visited, so classes split
        // across several output folders are all found.
        Enumeration<URL> dirs = ClassUtils.class.getClassLoader().getResources(packageName.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            // Only plain directories are listed. A package inside a jar gives a non-file URL and
            // adds nothing, and a missing directory lists as null.
            String[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).list() : null;
            for (String file : files == null ? new String[0] : files) {
                // Drops the six characters of ".class": Foo.class in package a.b becomes a.b.Foo.
                // Subdirectories are not descended into.
                if (file.endsWith(".class")) names.add(packageName + "." + file.substring(0, file.length() - 6));
            }
        }
        // An empty set when no directory matches.
        return names;
    }
}
