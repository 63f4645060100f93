// Stand-in for the Minecraft server and its Fabric loader, over the real Mixin library.
package host;

import com.google.gson.*;
import dev.lorvitro.serverapi.api.gui.ServerInputScreenHandler;
import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.security.ProtectionDomain;
import java.util.*;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_3222;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Host extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
  record Key(String name) implements IPropertyKey {}
  private final Map<IPropertyKey, Object> properties = new HashMap<>();

  public String getName() { return "Host"; }
  public boolean isValid() { return true; }
  public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
  public IClassProvider getClassProvider() { return null; }
  public IClassBytecodeProvider getBytecodeProvider() { return this; }
  public ITransformerProvider getTransformerProvider() { return null; }
  public IClassTracker getClassTracker() { return null; }
  public IMixinAuditTrail getAuditTrail() { return null; }
  public Collection<String> getPlatformAgents() { return List.of(); }
  public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
  public InputStream getResourceAsStream(String name) { return Host.class.getClassLoader().getResourceAsStream(name); }

  public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
  public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }
  public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
    var node = new ClassNode();
    // The transform argument is ignored, so the node always comes straight from the class file on
    // the classpath. Mixin's interface instead asks for the bytes after the platform's other
    // transformers when that flag is true.
    new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, flags);
    return node;
  }

  public IPropertyKey resolveKey(String name) { return new Key(name); }
  public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
  public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
  public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
  public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }

  // Start-up as Fabric's loader does it: the mod's mixin configs, then the transformer on the game's classes.
  static void start() throws Exception {
    MixinBootstrap.init();
    var mod = new Gson().fromJson(new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json")), JsonObject.class);
    mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
    var transformer = ((Host) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
    ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
      public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
        // Only classes whose internal name starts with net/ go through Mixin here, whereas
        // Fabric's loader runs it on the classes its own class loader defines, whatever their
        // package.
        return name.startsWith("net/") ? transformer.transformClassBytes(null, name.replace('/', '.'), bytes) : null;
      }
    });
  }

  // The server's part for one player: open an input screen, type each argument, then confirm.
  public static void main(String[] args) throws Exception {
    start();
    var player = new class_3222();
    var screen = new ServerInputScreenHandler(1, new class_1661());
    player.field_7512 = screen;
    for (var arg : args) {
      screen.method_7625(arg);
      System.out.println(arg + " -> " + screen.getCurrentInput() + ", level cost " + screen.method_17369());
    }
    screen.method_7593(2, 0, class_1713.field_7790, player);
    System.out.println("screen open after confirm: " + (player.field_7512 != null));
  }
}
