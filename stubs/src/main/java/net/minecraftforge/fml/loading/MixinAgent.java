// Stand-in for Forge's mod launcher: a java agent that starts the real Mixin runtime and applies mixin configs as classes load.
package net.minecraftforge.fml.loading;

import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.Manifest;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.MixinEnvironment.Side;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    private static final String[] SKIP = {"java/", "jdk/", "sun/", "com/sun/", "javax/", "org/spongepowered/",
            "org/objectweb/", "com/google/", "org/apache/", "org/junit/", "org/opentest4j/", "org/apiguardian/",
            "org/jetbrains/", "org/intellij/"};

    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation inst) throws Exception {
        System.setProperty("mixin.service", AgentMixinService.class.getName());
        MixinBootstrap.init();
        // The side is fixed to client here, whereas Forge sets it from the dist the game runs as.
        MixinEnvironment.getCurrentEnvironment().setSide(Side.CLIENT);
        MixinEnvironment.getDefaultEnvironment().setSide(Side.CLIENT);
        Set<String> configs = new LinkedHashSet<>();
        Enumeration<URL> manifests = ClassLoader.getSystemResources("META-INF/MANIFEST.MF");
        while (manifests.hasMoreElements()) {
            try (InputStream in = manifests.nextElement().openStream()) {
                String names = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (names != null) {
                    for (String name : names.split(",")) {
                        if (!name.isBlank()) {
                            configs.add(name.trim());
                        }
                    }
                }
            }
        }
        for (String name : configs) {
            System.err.println("[Mixin] config " + name);
            Mixins.addConfiguration(name);
        }
        AgentMixinService.gotoPhase(Phase.DEFAULT);
        IMixinTransformer transformer = AgentMixinService.transformer();
        // Mixins are applied by a java.lang.instrument transformer that sees every class loader,
        // not by the transforming class loader of Forge's launcher; bootstrap classes and the SKIP
        // packages pass through unchanged.
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
                    byte[] bytes) {
                if (loader == null || name == null) {
                    return null;
                }
                for (String prefix : SKIP) {
                    if (name.startsWith(prefix)) {
                        return null;
                    }
                }
                try {
                    String dotted = name.replace('/', '.');
                    byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
                    if (out == null || out == bytes || Arrays.equals(out, bytes)) {
                        return null;
                    }
                    System.err.println("[Mixin] applied mixins to " + dotted);
                    return out;
                } catch (Throwable t) {
                    System.err.println("[Mixin] failed to transform " + name.replace('/', '.'));
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }
}
