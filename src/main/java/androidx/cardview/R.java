package androidx.cardview;

public final class R {
  public static final class attr {}

  public static final class color {}

  public static final class dimen {}

  public static final class style {}

  public static final class styleable {
    public static final int[] CardView = new int[] {
        16843071,
        16843072,
        2130968771,
        2130968772,
        2130968773,
        2130968775,
        2130968776,
        2130968777,
        2130968938,
        2130968939,
        2130968941,
        2130968942,
        2130968944 };
  }
}
