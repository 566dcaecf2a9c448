package androidx.test.ext.junit;

/** Same duplicate info as the {@link androidx.test.core.R} class */
public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static final int view_tree_lifecycle_owner = 2131231549;
  }

  public static final class style {
    private style() {}

    public static final int WhiteBackgroundDialogTheme = 2131821087;
    public static final int WhiteBackgroundTheme = 2131821088;
  }
}
