package vn.callerix.thuvienviolet;

/**
 * XML resource IDs. searchable is the single entry and takes index 0 under the 0x7f05 type.
 */
public final class R$xml
{

    public static final int searchable = 0x7f050000;
}
