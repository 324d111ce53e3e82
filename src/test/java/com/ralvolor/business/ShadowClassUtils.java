/*
 * Answers ARouter's package scan from the test class loader: the package name becomes a resource
 * path, every class path root holding that path is read, and the names of classes sitting directly
 * in it go into one set. Directory roots are listed and jar roots are walked entry by entry, and
 * both feed the same add step. Because the result is a set, a class found under several roots
 * appears once. Roots with any other URL protocol are ignored.
 */
package com.ralvolor.business;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * ARouter finds its generated route classes by scanning the APK's dex files, which the host does
 * not have: this lists the classes of the package from the class path instead.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        // For example, com.x.routes becomes com/x/routes, the form that getResources and jar entry
        // names both use.
        String path = packageName.replace('.', '/');
        Enumeration<URL> urls = ShadowClassUtils.class.getClassLoader().getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(url.toURI()).listFiles();
                // listFiles gives null when the URL is not a readable directory; that root is
                // skipped rather than failing the scan.
                if (files == null) continue;
                for (File file : files) add(names, packageName + "." + file.getName());
            } else if ("jar".equals(url.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        // Keeps entries directly in the package: with path com/x, com/x/A.class
                        // passes, while com/x/sub/B.class has another slash past the prefix and is
                        // dropped.
                        if (name.startsWith(path + "/") && name.indexOf('/', path.length() + 1) < 0) {
                            add(names, name.replace('/', '.'));
                        }
                    }
                }
            }
        }
        return names;
    }

    private static void add(Set<String> names, String fileName) {
        // Six is the length of ".class", so com.x.A.class becomes com.x.A; directories and other
        // resources fail the suffix test and are left out.
        if (fileName.endsWith(".class")) names.add(fileName.substring(0, fileName.length() - 6));
    }
}
