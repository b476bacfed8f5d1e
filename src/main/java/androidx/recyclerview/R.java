package androidx.recyclerview;

public final class R {
  public static final class attr {}

  public static final class dimen {}

  public static final class id {}

  public static final class styleable {
    public static final int[] RecyclerView = new int[] {
        16842948,
        16842987,
        16842993,
        2130969085,
        2130969086,
        2130969087,
        2130969088,
        2130969089,
        2130969243,
        2130969553,
        2130969637,
        2130969648 };
  }
}
