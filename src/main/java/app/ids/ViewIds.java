/*
 * Holds only int constants: an alphabetical run up to title, then six position names. Each name
 * shared with M carries the same value as in M. end, item_touch_helper_previous_elevation, bottom,
 * left, none, right, start and top appear only here. Being static final ints with constant
 * initializers, they are copied into calling code at compile time, so a changed value only reaches
 * recompiled callers.
 */
package app.ids;

public final class ViewIds {

    public static final int action_container = 2131230738;
    public static final int action_divider = 2131230740;
    public static final int action_image = 2131230741;
    public static final int action_text = 2131230747;
    public static final int actions = 2131230748;
    public static final int async = 2131230774;
    public static final int blocking = 2131230780;
    public static final int chronometer = 2131230794;
    public static final int end = 2131230830;
    public static final int forever = 2131230852;
    public static final int icon = 2131230868;
    public static final int icon_group = 2131230873;
    public static final int info = 2131230883;
    public static final int italic = 2131230887;
    public static final int item_touch_helper_previous_elevation =
            2131230888;
    public static final int line1 = 2131230897;
    public static final int line3 = 2131230898;
    public static final int normal = 2131230926;
    public static final int notification_background = 2131230927;
    public static final int notification_main_column = 2131230928;
    public static final int notification_main_column_container =
            2131230929;
    public static final int right_icon = 2131230951;
    public static final int right_side = 2131230952;
    public static final int tag_transition_group = 2131231016;
    public static final int tag_unhandled_key_event_manager = 2131231017;
    public static final int tag_unhandled_key_listeners = 2131231018;
    public static final int text = 2131231019;
    public static final int text2 = 2131231020;
    public static final int time = 2131231032;
    public static final int title = 2131231033;
    /**
     * From here the list leaves alphabetical order; lookups are by name, so the order carries no
     * meaning.
     */
    public static final int bottom = 2131230782;
    public static final int left = 2131230895;
    public static final int none = 2131230925;
    public static final int right = 2131230950;
    public static final int start = 2131231003;
    public static final int top = 2131231048;
}
