// Stand-in for the resource class of the PhoneNumberKit library (me.ibrahimsn.lib), which no package
// registry here serves. It holds exactly the ids the two committed bindings in
// me/ibrahimsn/lib/databinding name (R.id.*, R.layout.*). Nothing inflates those bindings; the values
// are distinct and lie outside the app's 0x7f package range.
package me.ibrahimsn.lib;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static final int imageButtonClose = 0x7e010001;

    public static final int recyclerView = 0x7e010002;

    public static final int searchView = 0x7e010003;

    public static final int imageViewFlag = 0x7e010004;

    public static final int textViewCode = 0x7e010005;

    public static final int textViewName = 0x7e010006;
  }

  public static final class layout {
    private layout() {}

    public static final int bottom_sheet_country_picker = 0x7e020001;

    public static final int item_country_picker = 0x7e020002;
  }
}
