package com.nhn.android.navertv.base;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

/**
 * DataBinderMapper subclass that gives each layout a small positive int constant. Those constants
 * can then be stored as int values in a SparseIntArray rather than held as names or boxed objects.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering runs from 1 to 190 with no gaps and no repeats, and the list is in name order. Keep
   * every value distinct: two layouts with the same number could not be told apart once stored in
   * the lookup below. Keep 0 unused as well, since it collides with SparseIntArray's default for
   * an absent key. Inserting a constant in the middle to keep name order shifts every later value
   * by one. Any code that relies on a specific number must move with it.
   */
  private static final int LAYOUT_ACTIVITYDELEGATION = 1;
  private static final int LAYOUT_ACTIVITYMAIN = 2;
  private static final int LAYOUT_ACTIVITYNPAY = 3;
  private static final int LAYOUT_CARDBIGBANNER = 4;
  private static final int LAYOUT_CARDEMPTY = 5;
  private static final int LAYOUT_CARDHOMEFOOTER = 6;
  private static final int LAYOUT_CARDSINGLETHEMEBUNDLE = 7;
  private static final int LAYOUT_CARDSVODRANKING = 8;
  private static final int LAYOUT_CARDSVODWATCHHISTORY = 9;
  private static final int LAYOUT_CARDTAGLIST = 10;
  private static final int LAYOUT_DIALOGCAPTIONCONTROL = 11;
  private static final int LAYOUT_DIALOGCASHPURCHASED = 12;
  private static final int LAYOUT_DIALOGCOLORFUL = 13;
  private static final int LAYOUT_DIALOGCONFIRM = 14;
  private static final int LAYOUT_DIALOGCONNECTEDEXTERNALDISPLAY = 15;
  private static final int LAYOUT_DIALOGDEVICEFULLLAYOUT = 16;
  private static final int LAYOUT_DIALOGDEVICEFULLLISTITEM = 17;
  private static final int LAYOUT_DIALOGDOWNLOADCOUPON = 18;
  private static final int LAYOUT_DIALOGDOWNLOADSELECTION = 19;
  private static final int LAYOUT_DIALOGDOWNLOADSELECTIONLISTITEM = 20;
  private static final int LAYOUT_DIALOGFIRSTPURCHASED = 21;
  private static final int LAYOUT_DIALOGLOADING = 22;
  private static final int LAYOUT_DIALOGPAYMENTGUIDE = 23;
  private static final int LAYOUT_DIALOGPAYMENTLIST = 24;
  private static final int LAYOUT_DIALOGPURCHASEBENEFIT = 25;
  private static final int LAYOUT_DIALOGPURCHASELOADING = 26;
  private static final int LAYOUT_DIALOGREVIEWREQUEST = 27;
  private static final int LAYOUT_DIALOGSDCARDACCESSGRANTGUIDE = 28;
  private static final int LAYOUT_DIALOGSIMPLE = 29;
  private static final int LAYOUT_DIALOGSIMPLEONBOARDING = 30;
  private static final int LAYOUT_DIALOGSTORAGESYNC = 31;
  private static final int LAYOUT_DIALOGTAGLIST = 32;
  private static final int LAYOUT_DIALOGVOLUMECONTROL = 33;
  private static final int LAYOUT_FRAGMENTBILLING = 34;
  private static final int LAYOUT_FRAGMENTCASHCHARGE = 35;
  private static final int LAYOUT_FRAGMENTCASHCHARGEDLIST = 36;
  private static final int LAYOUT_FRAGMENTCATEGORY = 37;
  private static final int LAYOUT_FRAGMENTCATEGORYPAGERITEM = 38;
  private static final int LAYOUT_FRAGMENTCATEGORYPRODUCT = 39;
  private static final int LAYOUT_FRAGMENTCATEGORYPRODUCTPAGERITEM = 40;
  private static final int LAYOUT_FRAGMENTCOMPOSECASTCONTROLLER = 41;
  private static final int LAYOUT_FRAGMENTCOUPONADD = 42;
  private static final int LAYOUT_FRAGMENTCOUPONDETAIL = 43;
  private static final int LAYOUT_FRAGMENTDAILYFREEGIFT = 44;
  private static final int LAYOUT_FRAGMENTEDIT = 45;
  private static final int LAYOUT_FRAGMENTEPISODEDETAIL = 46;
  private static final int LAYOUT_FRAGMENTEPISODESERIES = 47;
  private static final int LAYOUT_FRAGMENTEVENTLIST = 48;
  private static final int LAYOUT_FRAGMENTEVENTMENU = 49;
  private static final int LAYOUT_FRAGMENTFREECASHADD = 50;
  private static final int LAYOUT_FRAGMENTHOME = 51;
  private static final int LAYOUT_FRAGMENTHOMEMENU = 52;
  private static final int LAYOUT_FRAGMENTLIBRARY = 53;
  private static final int LAYOUT_FRAGMENTLIBRARYSERIES = 54;
  private static final int LAYOUT_FRAGMENTMEMBERSHIP = 55;
  private static final int LAYOUT_FRAGMENTMOVIEDETAIL = 56;
  private static final int LAYOUT_FRAGMENTMY = 57;
  private static final int LAYOUT_FRAGMENTMYCASH = 58;
  private static final int LAYOUT_FRAGMENTMYFAVORITE = 59;
  private static final int LAYOUT_FRAGMENTNOTICEDETAIL = 60;
  private static final int LAYOUT_FRAGMENTNPAY = 61;
  private static final int LAYOUT_FRAGMENTPREVIEWPLAYER = 62;
  private static final int LAYOUT_FRAGMENTPURCHASEHISTORY = 63;
  private static final int LAYOUT_FRAGMENTRECOMMENDMORE = 64;
  private static final int LAYOUT_FRAGMENTSEARCH = 65;
  private static final int LAYOUT_FRAGMENTSEARCHPAGERITEM = 66;
  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 67;
  private static final int LAYOUT_FRAGMENTSEARCHRESULTPAGERITEM = 68;
  private static final int LAYOUT_FRAGMENTSEASONDETAIL = 69;
  private static final int LAYOUT_FRAGMENTSETALARM = 70;
  private static final int LAYOUT_FRAGMENTSETTING = 71;
  private static final int LAYOUT_FRAGMENTSPLASH = 72;
  private static final int LAYOUT_FRAGMENTSTORAGE = 73;
  private static final int LAYOUT_FRAGMENTTAGPRODUCTLIST = 74;
  private static final int LAYOUT_FRAGMENTTHEMEPRODUCTLIST = 75;
  private static final int LAYOUT_FRAGMENTTOPRANKINGPAGERITEM = 76;
  private static final int LAYOUT_FRAGMENTTUTORIAL = 77;
  private static final int LAYOUT_FRAGMENTTUTORIALROW = 78;
  private static final int LAYOUT_FRAGMENTTVODRANKINGLIST = 79;
  private static final int LAYOUT_LAYOUTADDITIONALVIDEOITEM = 80;
  private static final int LAYOUT_LAYOUTAPPUPDATE = 81;
  private static final int LAYOUT_LAYOUTCAPTIONITEM = 82;
  private static final int LAYOUT_LAYOUTCATEGORYITEM = 83;
  private static final int LAYOUT_LAYOUTCATEGORYPRODUCTHORIZONTALITEM = 84;
  private static final int LAYOUT_LAYOUTCATEGORYPRODUCTITEM = 85;
  private static final int LAYOUT_LAYOUTCHINACATEGORYBANNER = 86;
  private static final int LAYOUT_LAYOUTCONTENTSDETAILTITLESHORTINFOITEM = 87;
  private static final int LAYOUT_LAYOUTCONTENTSDETAILTITLESHORTINFORATINGITEM = 88;
  private static final int LAYOUT_LAYOUTCOUPONFOOTERITEM = 89;
  private static final int LAYOUT_LAYOUTCOUPONLISTITEM = 90;
  private static final int LAYOUT_LAYOUTEPISODELISTITEM = 91;
  private static final int LAYOUT_LAYOUTEPISODENAVIGATIONITEM = 92;
  private static final int LAYOUT_LAYOUTEPISODESERIESITEM = 93;
  private static final int LAYOUT_LAYOUTEVENTLISTITEM = 94;
  private static final int LAYOUT_LAYOUTFAVORITEFILTER = 95;
  private static final int LAYOUT_LAYOUTFAVORITELISTITEM = 96;
  private static final int LAYOUT_LAYOUTHOMEBIGBANNERITEM = 97;
  private static final int LAYOUT_LAYOUTHOMEDAILYFREEGIFTITEM = 98;
  private static final int LAYOUT_LAYOUTHOMEPRODUCTITEM = 99;
  private static final int LAYOUT_LAYOUTHOMETHEMEPRODUCTITEM = 100;
  private static final int LAYOUT_LAYOUTLIBRARYLISTITEM = 101;
  private static final int LAYOUT_LAYOUTLIBRARYSERIESFOOTERITEM = 102;
  private static final int LAYOUT_LAYOUTMEMBERSHIPHOMELOADING = 103;
  private static final int LAYOUT_LAYOUTMOREPRODUCTGRIDITEM = 104;
  private static final int LAYOUT_LAYOUTMYSORTHEADERITEM = 105;
  private static final int LAYOUT_LAYOUTORDERTYPEFILTER = 106;
  private static final int LAYOUT_LAYOUTPAYMENTCARDITEM = 107;
  private static final int LAYOUT_LAYOUTPLAYERCONTROL = 108;
  private static final int LAYOUT_LAYOUTPLAYERCONTROLOFPOPUPSERVICE = 109;
  private static final int LAYOUT_LAYOUTPURCHASEHISTORYFOOTERITEM = 110;
  private static final int LAYOUT_LAYOUTRECOMMENDPRODUCTGRIDITEM = 111;
  private static final int LAYOUT_LAYOUTRECOMMENDPRODUCTITEM = 112;
  private static final int LAYOUT_LAYOUTSEARCHAUTOCOMPLETEITEM = 113;
  private static final int LAYOUT_LAYOUTSEARCHCATEGORYITEM = 114;
  private static final int LAYOUT_LAYOUTSEARCHPRODUCTITEM = 115;
  private static final int LAYOUT_LAYOUTSEARCHRECENTLYITEM = 116;
  private static final int LAYOUT_LAYOUTSEARCHRESULTPOPULARITEM = 117;
  private static final int LAYOUT_LAYOUTSUMMARYPRODUCTLISTITEM = 118;
  private static final int LAYOUT_LAYOUTSVODRANKINGITEM = 119;
  private static final int LAYOUT_LAYOUTTAGBROWSEITEM = 120;
  private static final int LAYOUT_LAYOUTTAGITEM = 121;
  private static final int LAYOUT_LAYOUTTOGETHERBANNER = 122;
  private static final int LAYOUT_LAYOUTTRAILERCONTENTSITEM = 123;
  private static final int LAYOUT_LAYOUTTRAILERPLAYERITEM = 124;
  private static final int LAYOUT_LAYOUTWATCHHISTORYITEM = 125;
  private static final int LAYOUT_VIEWADPLAYER = 126;
  private static final int LAYOUT_VIEWANIMATABLESEARCHINPUT = 127;
  private static final int LAYOUT_VIEWCASHTEXT = 128;
  private static final int LAYOUT_VIEWCHARGECASHITEM = 129;
  private static final int LAYOUT_VIEWCOLLAPSEDTEXT = 130;
  private static final int LAYOUT_VIEWCONTENTSDETAILEPISODESINFO = 131;
  private static final int LAYOUT_VIEWCONTENTSDETAILMEDIAINFO = 132;
  private static final int LAYOUT_VIEWCONTENTSDETAILPRODUCTPRICEINFO = 133;
  private static final int LAYOUT_VIEWCONTENTSDETAILTITLEINFO = 134;
  private static final int LAYOUT_VIEWCONTENTSFAVORITE = 135;
  private static final int LAYOUT_VIEWCONTENTSMEMBERSHIPPROMOTIONVIEW = 136;
  private static final int LAYOUT_VIEWCONTENTSPURCHASEBUTTON = 137;
  private static final int LAYOUT_VIEWCONTENTSPURCHASED = 138;
  private static final int LAYOUT_VIEWCOUNTPROGRESSBAR = 139;
  private static final int LAYOUT_VIEWCUSTOMSNACKBAREXPANDED = 140;
  private static final int LAYOUT_VIEWCUSTOMSNACKBARSPACING = 141;
  private static final int LAYOUT_VIEWDELIVERYINFOREGISTER = 142;
  private static final int LAYOUT_VIEWEMPTY = 143;
  private static final int LAYOUT_VIEWEVENTWINNERINFO = 144;
  private static final int LAYOUT_VIEWEXPANDEDCASTCONTROLLER = 145;
  private static final int LAYOUT_VIEWFASTSCROLLER = 146;
  private static final int LAYOUT_VIEWHOMEPOPUPIMAGE = 147;
  private static final int LAYOUT_VIEWHOMEPOPUPTEXT = 148;
  private static final int LAYOUT_VIEWHOMETHEME = 149;
  private static final int LAYOUT_VIEWKMRB = 150;
  private static final int LAYOUT_VIEWKMRBLISTITEM = 151;
  private static final int LAYOUT_VIEWLOADINGDOTINDICATOR = 152;
  private static final int LAYOUT_VIEWMEMBERSHIPONBOARDING = 153;
  private static final int LAYOUT_VIEWMEMBERSHIPPOSTERBADGE = 154;
  private static final int LAYOUT_VIEWMEMBERSHIPSUBSCRIBEBUTTON = 155;
  private static final int LAYOUT_VIEWMIGRATIONBUTTON = 156;
  private static final int LAYOUT_VIEWMINICASTCONTROLLER = 157;
  private static final int LAYOUT_VIEWMORETITLE = 158;
  private static final int LAYOUT_VIEWMYCASHWITHVOUCHERLAYER = 159;
  private static final int LAYOUT_VIEWNETWORKERROR = 160;
  private static final int LAYOUT_VIEWNTOAST = 161;
  private static final int LAYOUT_VIEWPLAYERBRIGHTNESSCONTROL = 162;
  private static final int LAYOUT_VIEWPLAYERCOMPLETIONDEFAULT = 163;
  private static final int LAYOUT_VIEWPLAYERCOMPLETIONNEXTPLAY = 164;
  private static final int LAYOUT_VIEWPLAYERCOMPLETIONNEXTPURCHASE = 165;
  private static final int LAYOUT_VIEWPLAYERCOMPLETIONRELATED = 166;
  private static final int LAYOUT_VIEWPLAYERCOMPLETIONTRAILER = 167;
  private static final int LAYOUT_VIEWPLAYERDOUBLETAPSEEKCONTROL = 168;
  private static final int LAYOUT_VIEWPLAYERGESTURETUTORIALITEM = 169;
  private static final int LAYOUT_VIEWPLAYERLOADING = 170;
  private static final int LAYOUT_VIEWPLAYERPLACEHOLDER = 171;
  private static final int LAYOUT_VIEWPLAYERSEEKGESTURECONTROL = 172;
  private static final int LAYOUT_VIEWPLAYERSEEKPREVIEW = 173;
  private static final int LAYOUT_VIEWPLAYERTUTORIAL = 174;
  private static final int LAYOUT_VIEWPLAYERVOLUMECONTROL = 175;
  private static final int LAYOUT_VIEWPOPUPWINDOW = 176;
  private static final int LAYOUT_VIEWPOSTER = 177;
  private static final int LAYOUT_VIEWPREVIEWPLAYER = 178;
  private static final int LAYOUT_VIEWPRICEDESCRIPTION = 179;
  private static final int LAYOUT_VIEWPURCHASETYPETAB = 180;
  private static final int LAYOUT_VIEWPURCHASEUSAGEGUIDE = 181;
  private static final int LAYOUT_VIEWRECENTSEARCHQUERY = 182;
  private static final int LAYOUT_VIEWSAFGUIDEPAGE = 183;
  private static final int LAYOUT_VIEWSEARCHCATEGORYLIST = 184;
  private static final int LAYOUT_VIEWSETTINGROW = 185;
  private static final int LAYOUT_VIEWSTORAGEFOOTER = 186;
  private static final int LAYOUT_VIEWSUBTITLE = 187;
  private static final int LAYOUT_VIEWTABMENU = 188;
  private static final int LAYOUT_VIEWTITLESWITCH = 189;
  /**
   * Highest value, 190. It must match the capacity given to INTERNAL_LAYOUT_ID_LOOKUP below, and
   * the next new layout would take 191.
   */
  private static final int LAYOUT_VIEWUSABLECOUPONLIST = 190;

  /**
   * Initial capacity 190 equals the number of LAYOUT_ constants, so one entry per layout fits
   * without the backing arrays growing. If a constant is added, raise this number with it.
   * Exceeding it still works, at the cost of a resize on insert. Keys are kept sorted and found by
   * binary search, so a lookup costs O(log n) and needs no Integer boxing, unlike a HashMap of
   * Integer to Integer. get on a missing key returns 0 by default. Because no LAYOUT_ constant is
   * 0, a 0 result can be read as "no entry", but only while numbering starts at 1. The field is
   * final but its contents are not, and SparseIntArray is not synchronized, so all writes must
   * finish before any concurrent reads begin.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(190);

}
