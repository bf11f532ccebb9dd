/*
 * Holds only int constants, one per name, with no methods or state; other code reads them by name.
 * Every name that also appears in ViewIds has the same value there, so either class yields the
 * same number for those names. parent_matrix, transition_position, ghost_view and the save_ and
 * transition_ names have no counterpart in ViewIds. The values are compile-time constants, so
 * calling code has the number copied in when compiled, and an edited value only reaches users that
 * are recompiled.
 */
package android.support.transition;

public final class M {

    /**
     * Declaration order here is not numeric order; nothing depends on order, only on each name's
     * value.
     */
    public static final int action_container = 2131230738;
    public static final int info = 2131230883;
    public static final int action_divider = 2131230740;
    public static final int line1 = 2131230897;
    public static final int line3 = 2131230898;
    public static final int action_image = 2131230741;
    public static final int action_text = 2131230747;
    public static final int normal = 2131230926;
    public static final int actions = 2131230748;
    public static final int notification_background = 2131230927;
    public static final int async = 2131230774;
    public static final int notification_main_column = 2131230928;
    public static final int blocking = 2131230780;
    public static final int notification_main_column_container = 2131230929;
    public static final int chronometer = 2131230794;
    public static final int right_side = 2131230952;
    public static final int forever = 2131230852;
    public static final int right_icon = 2131230951;
    public static final int icon = 2131230868;
    public static final int tag_transition_group = 2131231016;
    public static final int icon_group = 2131230873;
    public static final int tag_unhandled_key_event_manager = 2131231017;
    public static final int tag_unhandled_key_listeners = 2131231018;
    public static final int italic = 2131230887;
    public static final int text = 2131231019;
    public static final int text2 = 2131231020;
    public static final int time = 2131231032;
    public static final int title = 2131231033;
    public static final int parent_matrix = 2131230937;

    public static final int transition_position = 2131231056;

    public static final int save_scale_type = 2131230958;
    public static final int save_image_matrix = 2131230956;
    public static final int save_non_transition_alpha = 2131230957;
    public static final int transition_layout_save = 2131231055;

    public static final int transition_current_scene = 2131231054;
    public static final int transition_transform = 2131231058;


    public static final int transition_scene_layoutid_cache = 2131231057;

    public static final int ghost_view = 2131230858;

}
