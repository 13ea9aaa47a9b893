// Stand-in for Fabric Loader's launcher. It reads fabric.mod.json, loads the game and the mod through a class
// loader of their own that applies the mod's mixins (with ASM) as their target classes load, calls the main and
// then the client entry points, and starts the game stand-in. Each launch has fresh game state. Launched as a
// dedicated server, it applies no client mixins and calls no client entry point, as Fabric Loader does there.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

public final class Launcher extends ClassLoader {
    private static final String[] GAME_PACKAGES = {"net.minecraft.", "net.fabricmc.", "com.mojang.", "de.tordaria."};
    /** Internal name of a target class → internal names of the mixins applied to it. */
    private final Map<String, List<String>> mixins = new HashMap<>();

    private Launcher() { super(Launcher.class.getClassLoader()); }

    /** Arguments: [game directory, default run] [permission level, default 4]. Typed lines come from standard input. */
    public static void main(String[] args) throws Exception {
        launch(Path.of(args.length > 0 ? args[0] : "run"), args.length > 1 ? Integer.parseInt(args[1]) : 4, false,
                new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out);
    }

    public static void launch(Path gameDir, int permissionLevel, boolean dedicatedServer, BufferedReader in, PrintStream out) throws Exception {
        Launcher loader = new Launcher();
        JsonObject mod = loader.json("fabric.mod.json");
        for (JsonElement configName : mod.getAsJsonArray("mixins")) {
            JsonObject config = loader.json(configName.getAsString());
            // A "server" array in a mixin config is never read here, whereas Mixin under Fabric
            // Loader applies it on a dedicated server.
            for (String side : dedicatedServer ? new String[] {"mixins"} : new String[] {"mixins", "client"}) {
                if (!config.has(side)) continue;
                for (JsonElement mixin : config.getAsJsonArray(side))
                    loader.addMixin((config.get("package").getAsString() + "." + mixin.getAsString()).replace('.', '/'));
            }
        }
        loader.loadClass("net.fabricmc.loader.api.FabricLoader").getField("gameDir").set(null, gameDir);
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        loader.initialize(entrypoints, "main", "onInitialize");
        if (!dedicatedServer) loader.initialize(entrypoints, "client", "onInitializeClient");
        loader.loadClass("net.minecraft.client.main.Main")
                .getMethod("run", Path.class, int.class, BufferedReader.class, PrintStream.class)
                .invoke(null, gameDir, permissionLevel, in, out);
    }

    private JsonObject json(String resource) throws IOException {
        try (InputStream in = getParent().getResourceAsStream(resource)) {
            if (in == null) throw new IOException(resource + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void initialize(JsonObject entrypoints, String kind, String method) throws ReflectiveOperationException {
        for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
            // Only a class name with a public no-argument constructor works here; Fabric Loader's
            // default language adapter also accepts Class::field and Class::method references.
            Object entrypoint = loadClass(name.getAsString()).getConstructor().newInstance();
            entrypoint.getClass().getMethod(method).invoke(entrypoint);
        }
    }

    private void addMixin(String mixin) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes(mixin)).accept(node, ClassReader.SKIP_CODE);
        // Only class literals in the @Mixin value are read; Mixin also accepts target names as
        // strings in targets, which this stub ignores.
        for (Object target : (List<?>) value(find(node.invisibleAnnotations, "Mixin"), "value"))
            mixins.computeIfAbsent(((Type) target).getInternalName(), name -> new ArrayList<>()).add(mixin);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            String internalName = name.replace('.', '/');
            byte[] bytes = loaded == null && Arrays.stream(GAME_PACKAGES).anyMatch(name::startsWith) ? bytes(internalName) : null;
            if (bytes != null) {
                bytes = transform(internalName, bytes);
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            return loaded != null ? loaded : super.loadClass(name, resolve);
        }
    }

    private byte[] bytes(String internalName) {
        try (InputStream in = getParent().getResourceAsStream(internalName + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Adds each mixin's interfaces, fields (with their initial values) and methods; @Shadow members are the target's. */
    private byte[] transform(String name, byte[] bytes) {
        if (!mixins.containsKey(name)) return bytes;
        ClassNode target = new ClassNode();
        new ClassReader(bytes).accept(target, 0);
        for (String mixinName : mixins.get(name)) {
            ClassNode mixin = new ClassNode();
            new ClassReader(bytes(mixinName)).accept(new ClassRemapper(mixin, new SimpleRemapper(mixinName, name)), 0);
            target.interfaces.addAll(mixin.interfaces);
            for (FieldNode field : mixin.fields)
                if (find(field.invisibleAnnotations, "Shadow") == null) target.fields.add(field);
            for (MethodNode method : mixin.methods) {
                if (method.name.equals("<init>")) {
                    initializeFields(target, method);
                } else if (find(method.invisibleAnnotations, "Shadow") == null) {
                    target.methods.add(method);
                    inject(target, method);
                }
            }
        }
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        target.accept(writer);
        return writer.toByteArray();
    }

    /** Copies what the mixin's constructor does after its super() call to just after each target constructor's. */
    private static void initializeFields(ClassNode target, MethodNode mixinConstructor) {
        for (MethodNode constructor : target.methods) {
            if (!constructor.name.equals("<init>")) continue;
            AbstractInsnNode last = constructor.instructions.getFirst();
            while (last.getOpcode() != Opcodes.INVOKESPECIAL) last = last.getNext();
            boolean afterSuper = false;
            for (AbstractInsnNode insn : mixinConstructor.instructions) {
                if (afterSuper && insn.getOpcode() >= 0 && insn.getOpcode() != Opcodes.RETURN) {
                    AbstractInsnNode copy = insn.clone(Map.of());
                    constructor.instructions.insert(last, copy);
                    last = copy;
                }
                afterSuper |= insn.getOpcode() == Opcodes.INVOKESPECIAL;
            }
        }
    }

    /** @Inject(method = ..., at = @At("RETURN")): calls the handler before every return of the named methods. */
    private static void inject(ClassNode target, MethodNode handler) {
        AnnotationNode inject = find(handler.invisibleAnnotations, "Inject");
        if (inject == null) return;
        for (Object at : (List<?>) value(inject, "at")) {
            Object point = value((AnnotationNode) at, "value");
            // Any injection point other than RETURN is refused here, whereas Mixin supports others
            // such as HEAD.
            if (!"RETURN".equals(point)) throw new UnsupportedOperationException("@At(\"" + point + "\")");
        }
        List<?> methodNames = (List<?>) value(inject, "method");
        String callbackInfo = Type.getArgumentTypes(handler.desc)[0].getInternalName();
        for (MethodNode method : target.methods) {
            if (!methodNames.contains(method.name)) continue;
            for (AbstractInsnNode insn : method.instructions.toArray()) {
                if (insn.getOpcode() < Opcodes.IRETURN || insn.getOpcode() > Opcodes.RETURN) continue;
                InsnList call = new InsnList();
                call.add(new VarInsnNode(Opcodes.ALOAD, 0));
                call.add(new TypeInsnNode(Opcodes.NEW, callbackInfo));
                call.add(new InsnNode(Opcodes.DUP));
                call.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, callbackInfo, "<init>", "()V"));
                // The handler gets only the instance and a new callback object, never the target
                // method's arguments, which Mixin passes to handlers that declare them.
                call.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, target.name, handler.name, handler.desc));
                method.instructions.insertBefore(insn, call);
            }
        }
    }

    private static AnnotationNode find(List<AnnotationNode> annotations, String simpleName) {
        if (annotations != null)
            for (AnnotationNode annotation : annotations) if (annotation.desc.endsWith("/" + simpleName + ";")) return annotation;
        return null;
    }

    private static Object value(AnnotationNode annotation, String key) {
        return annotation.values.get(annotation.values.indexOf(key) + 1);
    }
}
