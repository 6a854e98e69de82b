package stubs.host;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device: Android has dex files, Robolectric (the host here) has none.
 * ARouter.init finds its generated route classes (package com.alibaba.android.arouter.routes) by
 * opening the APK's dex files with {@code new DexFile(path).entries()}. Under Robolectric there is
 * no dex, so entries() answers with the classes of that package found on the JVM class path
 * (directories and jars). Registered for every test in robolectric.properties (shadows=...).
 */
@Implements(DexFile.class)
public class ArouterDexShadow {
    static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        Set<String> names = new TreeSet<>();
        Enumeration<URL> urls = ArouterDexShadow.class.getClassLoader().getResources(ROUTES);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(url.getPath()).listFiles();
                if (files == null) {
                    continue;
                }
                for (File f : files) {
                    add(names, ROUTES + "/" + f.getName());
                }
            } else if ("jar".equals(url.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        add(names, e.nextElement().getName());
                    }
                }
            }
        }
        return Collections.enumeration(names);
    }

    private static void add(Set<String> names, String path) {
        if (path.startsWith(ROUTES + "/") && path.endsWith(".class")) {
            names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}
