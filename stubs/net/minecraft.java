// Stand-in for Minecraft: the game's classes that the mod names, by intermediary name.
package net;

public interface minecraft {
  enum class_124 { field_1060 }
  enum class_1713 { field_7790 }
  enum class_5536 {}
  interface class_3914 {}
  class class_3917<T> {}
  class class_1661 {}
  interface class_1802 { String field_8407 = "paper", field_8777 = "lime_dye"; }

  class class_155 {
    public static String method_644(String s) {
      return s.replaceAll("[\u00a7\\x00-\\x1f\\x7f]", "");
    }
  }

  class class_1657 {
    public Object field_7512;
    /**
     * Closing sets field_7512 to null here, whereas in Minecraft the player's handler falls back
     * to the player's own inventory handler rather than null.
     */
    public void method_7346() { field_7512 = null; }
  }
  class class_3222 extends class_1657 {}

  class class_2561 {
    private final String text;
    class_2561(String text) { this.text = text; }
    public static class_2561 method_43470(String text) { return new class_2561(text); }
    public class_2561 method_27692(class_124 formatting) { return this; }
    public String method_10851() { return text; }
  }

  class class_1799 {
    private final String item;
    private class_2561 name;
    public class_1799(String item) { this.item = item; }
    public class_1799 method_7977(class_2561 name) { this.name = name; return this; }
    public class_1799 method_7972() { return new class_1799(item).method_7977(name); }
    public boolean method_7938() { return name != null; }
    public class_2561 method_7964() { return name; }
  }

  class class_3915 {
    private int value;
    public void method_17404(int value) { this.value = value; }
    public int method_17407() { return value; }
  }

  class class_1277 {
    private final class_1799[] stacks;
    public class_1277(int size) { stacks = new class_1799[size]; }
    public void method_5447(int slot, class_1799 stack) { stacks[slot] = stack; }
    public class_1799 method_5438(int slot) { return stacks[slot]; }
  }

  record class_1735(class_1277 inventory, int index) {
    public boolean method_7681() { return method_7677() != null; }
    public class_1799 method_7677() { return inventory.method_5438(index); }
  }

  class class_4861 {
    protected final class_1277 field_22480 = new class_1277(2), field_22479 = new class_1277(1);
    public class_4861(class_3917<?> type, int syncId, class_1661 playerInventory, class_3914 context) {}
    public class_1735 method_7611(int index) {
      return index < 2 ? new class_1735(field_22480, index) : new class_1735(field_22479, 0);
    }
    protected boolean method_24927(class_1657 player, boolean present) { return present; }
    protected void method_24923(class_1657 player, class_1799 stack) {}

    // A click on the output slot takes it when canTakeOutput allows.
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
      if (slotIndex == 2 && method_24927(player, method_7611(2).method_7681())) {
        var stack = field_22479.method_5438(0);
        field_22479.method_5447(0, null);
        method_24923(player, stack);
      }
    }
  }

  class class_1706 extends class_4861 {
    private final class_3915 field_7770 = new class_3915();
    public class_1706(int syncId, class_1661 playerInventory) { super(null, syncId, playerInventory, null); }
    /**
     * newItemName is ignored and the cost is fixed at 1 here, whereas Minecraft stores the name
     * and recomputes the result and its cost from the input slots.
     */
    public boolean method_7625(String newItemName) { updateResult(); return true; }
    void updateResult() { field_7770.method_17404(1); }
    public int method_17369() { return field_7770.method_17407(); }
  }
}
