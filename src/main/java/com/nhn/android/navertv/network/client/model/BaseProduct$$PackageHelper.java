/*
 * Static read and write access to each package-private field of BaseProduct, with one getter-style
 * method and one setter-style method per field, each touching the field directly with no checks.
 * Because the class and its methods are public, code outside the package can reach these fields
 * through them. The reads skip BaseProduct's own accessors, so accessBaseProduct$FG$productName
 * can return null where getProductName would return an empty string. Every method takes the target
 * product first and dereferences it at once, so a null product throws NullPointerException.
 */
package com.nhn.android.navertv.network.client.model;

public class BaseProduct$$PackageHelper {
    /**
     * The $FG$ methods return the raw field value, so booleans the JSON never set come back false
     * and strings come back null.
     */
    public static boolean accessBaseProduct$FG$adults(BaseProduct product) {
        return product.adults;
    }

    public static boolean accessBaseProduct$FG$caption(BaseProduct product) {
        return product.caption;
    }

    public static boolean accessBaseProduct$FG$dubbing(BaseProduct product) {
        return product.dubbing;
    }

    public static boolean accessBaseProduct$FG$lending(BaseProduct product) {
        return product.lending;
    }

    public static String accessBaseProduct$FG$posterUrl(BaseProduct product) {
        return product.posterUrl;
    }

    public static String accessBaseProduct$FG$productName(BaseProduct product) {
        return product.productName;
    }

    /**
     * Returns the raw number, which is -1 for a product whose productNo was never assigned,
     * because that is the field's initial value.
     */
    public static int accessBaseProduct$FG$productNo(BaseProduct product) {
        return product.productNo;
    }

    public static String accessBaseProduct$FG$productType(BaseProduct product) {
        return product.productType;
    }

    public static String accessBaseProduct$FG$repThumbnailUrl(BaseProduct product) {
        return product.repThumbnailUrl;
    }

    public static boolean accessBaseProduct$FG$sale(BaseProduct product) {
        return product.sale;
    }

    public static String accessBaseProduct$FG$seeingGradeCode(BaseProduct product) {
        return product.seeingGradeCode;
    }

    public static String accessBaseProduct$FG$specialState(BaseProduct product) {
        return product.specialState;
    }

    public static float accessBaseProduct$FG$starScore(BaseProduct product) {
        return product.starScore;
    }

    public static boolean accessBaseProduct$FG$supportVoucher(BaseProduct product) {
        return product.supportVoucher;
    }

    /**
     * The $FS$ methods overwrite the field with no validation, so they can also store a null name
     * or a negative productNo.
     */
    public static void accessBaseProduct$FS$adults(BaseProduct product, boolean adults) {
        product.adults = adults;
    }

    public static void accessBaseProduct$FS$caption(BaseProduct product, boolean caption) {
        product.caption = caption;
    }

    public static void accessBaseProduct$FS$dubbing(BaseProduct product, boolean dubbing) {
        product.dubbing = dubbing;
    }

    public static void accessBaseProduct$FS$lending(BaseProduct product, boolean lending) {
        product.lending = lending;
    }

    public static void accessBaseProduct$FS$posterUrl(BaseProduct product, String posterUrl) {
        product.posterUrl = posterUrl;
    }

    public static void accessBaseProduct$FS$productName(BaseProduct product, String productName) {
        product.productName = productName;
    }

    public static void accessBaseProduct$FS$productNo(BaseProduct product, int productNo) {
        product.productNo = productNo;
    }

    public static void accessBaseProduct$FS$productType(BaseProduct product, String productType) {
        product.productType = productType;
    }

    public static void accessBaseProduct$FS$repThumbnailUrl(BaseProduct product, String repThumbnailUrl) {
        product.repThumbnailUrl = repThumbnailUrl;
    }

    public static void accessBaseProduct$FS$sale(BaseProduct product, boolean sale) {
        product.sale = sale;
    }

    public static void accessBaseProduct$FS$seeingGradeCode(BaseProduct product, String seeingGradeCode) {
        product.seeingGradeCode = seeingGradeCode;
    }

    public static void accessBaseProduct$FS$specialState(BaseProduct product, String specialState) {
        product.specialState = specialState;
    }

    /**
     * Any float, including NaN, is stored as given; BaseProduct.equals compares it with
     * Float.compare, so two NaN scores count as equal there.
     */
    public static void accessBaseProduct$FS$starScore(BaseProduct product, float starScore) {
        product.starScore = starScore;
    }

    public static void accessBaseProduct$FS$supportVoucher(BaseProduct product, boolean supportVoucher) {
        product.supportVoucher = supportVoucher;
    }
}
