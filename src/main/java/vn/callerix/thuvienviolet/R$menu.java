package vn.callerix.thuvienviolet;

/**
 * Menu resource IDs, passed to a MenuInflater and different from the item IDs in R$id.
 */
public final class R$menu
{

    /**
     * drawer is also an R$id constant with a different value. Use the R$menu one when inflating
     * and the R$id one when looking up views.
     */
    public static final int drawer = 0x7f0d0000;
    public static final int main = 0x7f0d0001;
    public static final int menu_main = 0x7f0d0002;
    public static final int menu_popup = 0x7f0d0003;
    public static final int menu_register = 0x7f0d0004;
    public static final int menu_user = 0x7f0d0005;
}
