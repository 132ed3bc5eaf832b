/*
 * Groups a fixed set of named int values into twelve public static nested classes, one per
 * category such as Anim, Color, Drawable, Id, Layout and Style, so other code reads a value as,
 * for example, AppResourceIds.Color.white. There are no methods. Every field is a public static
 * int with a literal initializer, and none is final, so each value is assigned when its nested
 * class is first initialized and any code can reassign it afterwards. Within each nested class the
 * values ascend in the same order as the field names sorted by character code. Each class's values
 * also lie above all values of the class declared before it.
 */
package unnamed;

/**
 * Declares no fields or methods of its own, only the nested classes, and being final it cannot be
 * subclassed. The same field name may appear in several nested classes without clashing because
 * each is reached through its class name, as Drawable.about (2131230840) and Id.about (2131361811)
 * show.
 */
public final class AppResourceIds {

    /**
     * Two entries with consecutive values, 2130772018 and 2130772019, which are the smallest
     * values in the outer class; Animator's single value comes next above them.
     */
    public static final class Anim {
        /**
         * Because the field is not final it is not a compile-time constant, so it cannot label a
         * switch case, and readers get its current value at run time rather than a copy fixed when
         * their code was compiled; the same holds for every field in this class.
         */
        public static int enter_animation = 2130772018;
        public static int exit_animation = 2130772019;
    }

    /**
     * Holds one entry, and its value 2130837504 sits above both Anim values and below every Color
     * value, keeping the class-by-class ascending order.
     */
    public static final class Animator {
        public static int action_btn_state_list_anim = 2130837504;
    }

    /**
     * Both camelCase and snake_case names appear, and colorAccent and color_accent are separate
     * fields with separate values (2131099712 and 2131099719). Sorting is by character, not by
     * number: colorGreyOp16, colorGreyOp8 and colorGreyOp80 take 2131099713, 2131099714 and
     * 2131099715 in that order, because '1' sorts before '8' and colorGreyOp8 is a prefix of
     * colorGreyOp80.
     */
    public static final class Color {
        public static int black = 2131099681;
        public static int blur_background = 2131099697;
        public static int colorAccent = 2131099712;
        public static int colorGreyOp16 = 2131099713;
        public static int colorGreyOp8 = 2131099714;
        public static int colorGreyOp80 = 2131099715;
        public static int colorPrimary = 2131099716;
        public static int colorWhite = 2131099718;
        public static int color_accent = 2131099719;
        public static int color_control_normal = 2131099720;
        public static int cursor_color = 2131099721;
        public static int green = 2131099812;
        /**
         * The same character ordering gives overlay_dark_10, overlay_dark_20 and overlay_dark_3
         * the values 2131100468, 2131100469 and 2131100470, so the numeric suffix does not tell
         * which value is larger.
         */
        public static int overlay_dark_10 = 2131100468;
        public static int overlay_dark_20 = 2131100469;
        public static int overlay_dark_3 = 2131100470;
        public static int purple_200 = 2131100479;
        public static int purple_700 = 2131100480;
        public static int teal_200 = 2131100499;
        public static int teal_700 = 2131100500;
        public static int white = 2131100506;
        public static int window_background = 2131100522;
    }

    /**
     * Names here that also appear in other nested classes, such as about, file, search and share,
     * carry different values, so a reference must keep its enclosing class name; Drawable.search
     * is 2131231147 while Id.search is 2131362356.
     */
    public static final class Drawable {
        public static int about = 2131230840;
        public static int alert = 2131230841;
        public static int app_icon = 2131230842;
        public static int arrow = 2131230847;
        public static int background_ripple = 2131230850;
        public static int bell = 2131230851;
        public static int bg_gradient_soft = 2131230852;
        public static int bottom_shadow_mask = 2131230853;
        public static int chip_background = 2131230892;
        public static int chip_background_active = 2131230893;
        public static int chip_background_inactive = 2131230894;
        public static int cog = 2131230895;
        public static int collect = 2131230896;
        public static int custom_cursor = 2131230897;
        public static int delete = 2131230898;
        public static int dots = 2131230904;
        public static int down = 2131230905;
        public static int download = 2131230906;
        public static int file = 2131230911;
        public static int fire = 2131230912;
        public static int gradient_bg = 2131230913;
        public static int ic_arrow_back_black = 2131230914;
        public static int ic_arrow_back_grey = 2131230916;
        public static int ic_arrow_forward_black = 2131230917;
        public static int ic_cash_app_24 = 2131230924;
        public static int ic_check_24 = 2131230925;
        public static int ic_close_24 = 2131230928;
        public static int ic_delete_sweep_24 = 2131230929;
        public static int ic_favorite_black = 2131230930;
        public static int ic_favorite_outline_black = 2131230931;
        public static int ic_file_copy_24 = 2131230932;
        public static int ic_keyboard_backspace_white = 2131230933;
        public static int ic_language_24 = 2131230935;
        public static int ic_launcher_background = 2131230936;
        public static int ic_launcher_foreground = 2131230937;
        public static int ic_more_gray_24dp = 2131230941;
        public static int ic_more_vert_24 = 2131230942;
        public static int ic_more_vert_black = 2131230943;
        public static int ic_round_close = 2131230948;
        public static int ic_save_24 = 2131230949;
        public static int ic_search_white = 2131230951;
        public static int ic_share_24 = 2131230952;
        public static int magnify = 2131231010;
        public static int rounded_corner = 2131231141;
        public static int rounded_gray_background = 2131231142;
        public static int rounded_toolbar_background = 2131231143;
        public static int screenshots = 2131231144;
        public static int search = 2131231147;
        public static int sha = 2131231149;
        public static int share = 2131231150;
        /**
         * star, stara and starm follow the prefix rule, where a name sorts before any longer name
         * that starts with it, so the three take 2131231151, 2131231152 and 2131231153.
         */
        public static int star = 2131231151;
        public static int stara = 2131231152;
        public static int starm = 2131231153;
    }

    /**
     * Five entries whose values run consecutively from 2131296258 to 2131296262 in name order.
     */
    public static final class Font {
        public static int opensans_regular = 2131296258;
        public static int quicksand_light = 2131296259;
        public static int quicksand_semi_bold = 2131296260;
        public static int work_sans_bold = 2131296261;
        public static int work_sans_medium = 2131296262;
    }

    /**
     * The largest group, with one value per name. Numbered families sort by character, so linear,
     * linear1, linear10, linear15 and linear2 hold 2131362143 through 2131362147 in that order.
     */
    public static final class Id {
        public static int about = 2131361811;
        public static int action = 2131361846;
        public static int actionBarInclude = 2131361847;
        public static int actionbarMainArea = 2131361865;
        public static int appbar = 2131361881;
        public static int apps_recycler_view = 2131361882;
        public static int background = 2131361893;
        public static int ban = 2131361895;
        public static int banner2 = 2131361896;
        public static int bannerView1 = 2131361897;
        public static int bar = 2131361898;
        public static int bg = 2131361905;
        public static int box = 2131361913;
        public static int bt = 2131361925;
        public static int button = 2131361932;
        public static int cache = 2131361934;
        public static int cardview = 2131361937;
        public static int cardview1 = 2131361938;
        public static int cardview2 = 2131361939;
        public static int cardview3 = 2131361940;
        public static int cardview4 = 2131361941;
        public static int cardview5 = 2131361942;
        public static int cardview6 = 2131361943;
        public static int cardview_holder = 2131361944;
        public static int cardview_search = 2131361945;
        public static int category_content = 2131361947;
        public static int category_more = 2131361948;
        public static int close = 2131361965;
        public static int content_view = 2131361976;
        public static int coordinator = 2131361978;
        public static int ctext = 2131361982;
        public static int date = 2131361987;
        public static int desc = 2131361995;
        public static int file = 2131362044;
        public static int flowLayout = 2131362059;
        public static int fuli = 2131362064;
        public static int home_nsv = 2131362083;
        public static int ic_banner = 2131362086;
        public static int icon = 2131362087;
        public static int icon6 = 2131362088;
        public static int imageview = 2131362095;
        public static int imageview1 = 2131362096;
        public static int imageview2 = 2131362097;
        public static int imageview3 = 2131362098;
        public static int imageview4 = 2131362099;
        public static int imageview5 = 2131362100;
        public static int img = 2131362101;
        public static int img2 = 2131362102;
        public static int item = 2131362119;
        public static int item_view = 2131362121;
        public static int itemview = 2131362122;
        public static int jz = 2131362127;
        public static int lin = 2131362139;
        public static int linear = 2131362143;
        public static int linear1 = 2131362144;
        public static int linear10 = 2131362145;
        public static int linear15 = 2131362146;
        public static int linear2 = 2131362147;
        public static int linear21 = 2131362148;
        public static int linear23 = 2131362149;
        public static int linear3 = 2131362150;
        public static int linear4 = 2131362151;
        public static int linear5 = 2131362152;
        public static int linear6 = 2131362153;
        public static int linear7 = 2131362154;
        public static int linear8 = 2131362155;
        public static int linear9 = 2131362156;
        public static int linear_likes = 2131362157;
        public static int linear_nav = 2131362158;
        public static int linearsearch = 2131362159;
        public static int logo = 2131362167;
        public static int logo1 = 2131362168;
        public static int logo2 = 2131362169;
        public static int lottieAnimationView = 2131362170;
        /**
         * mImg1 (2131362174) precedes main (2131362175) because uppercase 'I' has a lower
         * character code than lowercase 'a'. textViewCategoryName sorts before textview by the
         * same rule.
         */
        public static int mImg1 = 2131362174;
        public static int main = 2131362175;
        public static int mainIcon = 2131362176;
        public static int mainText = 2131362177;
        public static int marquee = 2131362183;
        public static int materialbutton1 = 2131362206;
        public static int materialbutton2 = 2131362207;
        public static int more = 2131362219;
        public static int name = 2131362245;
        public static int nested_scroll_view = 2131362253;
        public static int news = 2131362255;
        public static int notice = 2131362261;
        public static int pass = 2131362290;
        public static int pic = 2131362296;
        public static int ranking_bg_view = 2131362306;
        public static int ranking_text_view = 2131362307;
        public static int rbDefault = 2131362309;
        public static int rbIdm = 2131362310;
        public static int recycler_view = 2131362312;
        public static int recyclerview = 2131362313;
        public static int recyclerview1 = 2131362314;
        public static int recyclerview2 = 2131362315;
        public static int recyclerview3 = 2131362316;
        public static int recyclerview4 = 2131362317;
        public static int refreshInclude = 2131362318;
        public static int res = 2131362321;
        public static int resou = 2131362322;
        public static int rg1 = 2131362328;
        public static int root = 2131362337;
        public static int save = 2131362342;
        public static int savelj = 2131362345;
        public static int score_view = 2131362348;
        public static int score_view_icon = 2131362349;
        public static int search = 2131362356;
        public static int share = 2131362370;
        public static int sho = 2131362371;
        public static int shop = 2131362372;
        public static int size = 2131362379;
        public static int sl = 2131362381;
        public static int speed = 2131362392;
        public static int st = 2131362404;
        public static int sub = 2131362415;
        public static int subtitle = 2131362418;
        public static int swiperefreshlayout1 = 2131362420;
        public static int switcher = 2131362421;
        public static int switcher_c = 2131362422;
        public static int switcher_d = 2131362423;
        public static int switcher_x = 2131362424;
        public static int tag = 2131362426;
        public static int text = 2131362440;
        public static int textViewCategoryName = 2131362448;
        public static int textview = 2131362458;
        public static int textview1 = 2131362459;
        public static int textview2 = 2131362460;
        public static int textview3 = 2131362461;
        public static int textview4 = 2131362462;
        public static int textview5 = 2131362463;
        public static int title = 2131362465;
        public static int title_activity = 2131362467;
        public static int tj = 2131362469;
        public static int toolbar = 2131362471;
        public static int toothyProgress = 2131362472;
        public static int tvTest = 2131362487;
        public static int tv_attr_tag = 2131362488;
        /**
         * tv_switcher_c, tv_switcher_d and tv_switcher_x hold 2131362494 to 2131362496, which are
         * separate values from switcher_c, switcher_d and switcher_x (2131362422 to 2131362424).
         */
        public static int tv_switcher_c = 2131362494;
        public static int tv_switcher_d = 2131362495;
        public static int tv_switcher_x = 2131362496;
        public static int type = 2131362508;
        public static int vscroll1 = 2131362528;
        public static int welfare = 2131362530;
        public static int wg = 2131362531;
    }

    /**
     * The activity_ names come first with consecutive values 2131558428 to 2131558442, followed by
     * grid_item and then the item_ and task_ entries, all still ascending.
     */
    public static final class Layout {
        public static int activity_app = 2131558428;
        public static int activity_app_actionbar_layout = 2131558429;
        public static int activity_app_list = 2131558430;
        public static int activity_app_refresh_layout = 2131558431;
        public static int activity_browser = 2131558432;
        public static int activity_collect = 2131558433;
        public static int activity_down = 2131558434;
        public static int activity_down_set = 2131558435;
        public static int activity_goods = 2131558436;
        public static int activity_launch = 2131558437;
        public static int activity_main = 2131558438;
        public static int activity_permissions = 2131558439;
        public static int activity_share = 2131558440;
        public static int activity_shop = 2131558441;
        public static int activity_task = 2131558442;
        public static int grid_item = 2131558465;
        public static int item_ad = 2131558468;
        public static int item_app = 2131558469;
        public static int item_banner_app = 2131558470;
        public static int item_category = 2131558472;
        public static int item_cpa = 2131558473;
        public static int item_down = 2131558491;
        public static int item_goods = 2131558492;
        public static int item_large = 2131558493;
        public static int item_recommend = 2131558494;
        public static int item_shop = 2131558495;
        public static int item_task = 2131558496;
        public static int item_welfare = 2131558498;
        public static int task_image = 2131558600;
        public static int task_video = 2131558601;
    }

    /**
     * Four entries: folder_file and folder_information are consecutive (2131689472, 2131689473),
     * and so are the two img_dialogx_demo_ entries (2131689485, 2131689486).
     */
    public static final class Mipmap {
        public static int folder_file = 2131689472;
        public static int folder_information = 2131689473;
        public static int img_dialogx_demo_delete = 2131689485;
        public static int img_dialogx_demo_share = 2131689486;
    }

    /**
     * A single entry, 2131820550, above every Mipmap value and below every String value.
     */
    public static final class Raw {
        public static int tiger2 = 2131820550;
    }

    /**
     * This nested class is named String, so inside AppResourceIds and all its nested classes a
     * bare String means AppResourceIds.String rather than java.lang.String; code added here that
     * needs text must write java.lang.String in full.
     */
    public static final class String {
        public static int app_name = 2131886137;
        public static int skip_seconds = 2131886362;
    }

    /**
     * Capitalised names sort before lowercase ones, so roundedCornerImageStyle_icon_banner comes
     * last with 2131952769, and TextAppearance_Design_Hint precedes Theme_小虎队 because 'e' sorts
     * before 'h'.
     */
    public static final class Style {
        public static int AppTheme = 2131951627;
        public static int AppTheme_AppBarOverlay = 2131951628;
        public static int AppTheme_FullScreen = 2131951629;
        public static int AppTheme_PopupOverlay = 2131951630;
        public static int ChipViewTextAppearance = 2131951913;
        public static int TextAppearance_Design_Hint = 2131952101;
        /**
         * A Java identifier may contain non-ASCII letters, so this field compiles as written,
         * provided the source is compiled with the same encoding it was saved in; otherwise the
         * identifier is misread.
         */
        public static int Theme_小虎队 = 2131952268;
        public static int ToolbarStyle = 2131952386;
        public static int ToolbarTitleAppearance = 2131952387;
        public static int Widget_Design_TextInputLayout = 2131952473;
        public static int roundedCornerImageStyle_icon_banner = 2131952769;
    }

    /**
     * The highest values in the class: four entries from 2132082689 to 2132082693, above every
     * Style value.
     */
    public static final class Xml {
        public static int backup_rules = 2132082689;
        public static int data_extraction_rules = 2132082690;
        public static int file_paths = 2132082691;
        public static int network_security_config = 2132082693;
    }
}
