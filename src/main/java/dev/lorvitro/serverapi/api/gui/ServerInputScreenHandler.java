/*
 * Server-side rename screen that starts with a named prompt item in the first input slot and a
 * confirm item in the result. Each rename stores a filtered copy of the typed name and resets the
 * result. Taking the result is allowed only for filtered names of 4 to 8 characters.
 */
package dev.lorvitro.serverapi.api.gui;

import dev.lorvitro.serverapi.api.ServerUtils;
import dev.lorvitro.serverapi.ifaces.gui.input.IInputGUI;

import net.minecraft.class_124;
import net.minecraft.class_155;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1706;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;
import net.minecraft.class_5536;

import org.jetbrains.annotations.Nullable;

public class ServerInputScreenHandler extends class_1706 {

  public ServerInputScreenHandler(int syncId, class_1661 inventory) {
    super(syncId, inventory);

    this.field_22480.method_5447(0, new class_1799(class_1802.field_8407).method_7977(
        ServerUtils.getText("Rename, then confirm!")
    ));

    // A copy is placed so that edits to the slot's stack cannot change outputConfirmStack, which
    // is copied again on every rename.
    this.field_22479.method_5447(0, this.outputConfirmStack.method_7972());
  }

  public SAPI_SLOT_CLICK handleClickedSlot(int slotIndex, class_5536 clickType, class_1713 actionType, class_3222 serverPlayer) {
    // Every click is denied, whatever the slot or action.
    return SAPI_SLOT_CLICK.DENY_CLICK;
  }

  //endregion
  //region GUI INTERACTION

  protected class_1799 outputConfirmStack = new class_1799(class_1802.field_8777).method_7977(
      ServerUtils.getText("Confirm", class_124.field_1060)
  );

  protected String currentCleanInput = null;

  public String getCurrentInput() {
    return currentCleanInput;
  }

  @Override
  public boolean method_7625(String newItemName) {
    var superReturn = super.method_7625(newItemName);
    // Set after the super call so it tracks the latest typed name; names longer than 8 filtered
    // characters leave it null.
    this.currentCleanInput = ServerInputScreenHandler.sanitize(newItemName);
    this.field_22479.method_5447(0, this.outputConfirmStack.method_7972());
    ((IInputGUI) this).clearRequirements();
    return superReturn;
  }
  //endregion

  // Vanilla hook used to validate the request before the output can be taken
  protected boolean method_24927(class_1657 player, boolean present) {
    // An empty slot 2 throws instead of returning false, so this check assumes a result is always
    // present.
    if (!this.method_7611(2).method_7681())
      throw new RuntimeException("getSlot(2) doesn't have a stack in ServerInputScreenHandler type!");
    var outStack = this.method_7611(2).method_7677();

    var sanitizedName = ServerInputScreenHandler.sanitize(outStack.method_7964().method_10851());
    if (sanitizedName == null) {
      return false;
    }

    // Example: a 3-character name fails and a 6-character name passes if method_7938 is true; a
    // 9-character name already returned false above.
    return outStack.method_7938() && sanitizedName.length() >= 4;
  }

  protected void method_24923(class_1657 player, class_1799 stack) {
    // Other player types are ignored here.
    if (player instanceof class_3222 serverPlayerEntity) {
      serverPlayerEntity.method_7346();
    }
  }

  @Nullable
  protected static String sanitize(String name) {
    var cleaned = class_155.method_644(name);
    // Filters through class_155.method_644, then rejects anything longer than 8 characters: 8
    // characters pass and 9 give null.
    return cleaned.length() <= 8
        ? cleaned : null;
  }
}
