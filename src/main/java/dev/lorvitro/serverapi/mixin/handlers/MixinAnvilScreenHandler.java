/*
 * Mixes IInputGUI into class_1706 and holds its class_3915 property at 0 for
 * ServerInputScreenHandler instances, both after each updateResult returns and whenever
 * clearRequirements is called.
 */
package dev.lorvitro.serverapi.mixin.handlers;

import dev.lorvitro.serverapi.api.gui.ServerInputScreenHandler;
import dev.lorvitro.serverapi.ifaces.gui.input.IInputGUI;

import net.minecraft.class_1661;
import net.minecraft.class_1706;
import net.minecraft.class_3914;
import net.minecraft.class_3915;
import net.minecraft.class_3917;
import net.minecraft.class_4861;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1706.class)
public abstract class MixinAnvilScreenHandler extends class_4861 implements IInputGUI {

  /**
   * Matches class_4861's constructor so that this abstract mixin class compiles.
   */
  public MixinAnvilScreenHandler(@Nullable class_3917<?> type, int syncId,
                                 class_1661 playerInventory, class_3914 context) {
    super(type, syncId, playerInventory, context);
  }

  @Shadow @Final private class_3915 field_7770;

  @Inject(method = "updateResult", at = @At("RETURN"))
  void injectUpdateResult(CallbackInfo ci) {
    // The Object cast lets the instanceof compile, since this mixin class is unrelated to
    // ServerInputScreenHandler; plain class_1706 instances keep their computed value.
    if ((Object) this instanceof ServerInputScreenHandler) {
      field_7770.method_17404(0);
    }
  }

  @Override
  public void clearRequirements() {
    // Unlike the injection, this resets the value on any class_1706, not only the server subclass.
    field_7770.method_17404(0);
  }
}
