/*
 * Connects the views of a house add-or-edit screen to fields of HmHouseAddOrEditactivity and
 * routes taps on ten views to its handler methods. The constructor looks up each view by id under
 * a root view, checks its type and stores it in the activity. For every clickable view it also
 * keeps the view in a field of its own, so that unbind can detach the listener later. The object
 * is meant to be built once on the UI thread and unbound exactly once, because a second unbind
 * throws.
 */
package com.quavanor.house.tools.ui.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavanor.house.tools.R;
import com.quavanor.house.tools.ui.widget.MGridView;

/**
 * Implements Unbinder so that the owner can release every binding with a single unbind call after
 * its views are no longer needed.
 */
public class HmHouseAddOrEditactivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound or unbound flag: it is non-null from construction until unbind and null
   * afterwards.
   */
  private HmHouseAddOrEditactivity target;

  /**
   * This and the nine fields below hold the clickable views only so that unbind can clear their
   * listeners. Apart from the plate view, none of these views is stored in the activity.
   */
  private View plateValueView;

  private View buildYearView;

  private View orientationView;

  private View houseDoorView;

  private View submitView;

  private View estateView;

  private View titleModeView;

  private View describeModeView;

  private View houseDoorModeView;

  private View estateModeView;

  @UiThread
  public HmHouseAddOrEditactivity_ViewBinding(HmHouseAddOrEditactivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HmHouseAddOrEditactivity_ViewBinding(final HmHouseAddOrEditactivity target, View source) {
    // The target is stored before any lookup, so unbind has it to clear later.
    this.target = target;

    View view;
    // A single lookup serves both a field and a click handler. The description string names both
    // of them and is used to describe the binding if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_hosue_plate_value, "field 'tv_hosue_plate_value' and method 'onHousePlate'");
    // castView checks that the view found is a TextView before it is assigned to the activity's
    // field.
    target.tv_hosue_plate_value = Utils.castView(view, R.id.tv_hosue_plate_value, "field 'tv_hosue_plate_value'", TextView.class);
    plateValueView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap calls onHousePlate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHousePlate();
      }
    });
    // These views are bound as fields only, with no listener, so this class keeps no reference to
    // them. Each lookup both finds the view and checks its type, so for example the price field
    // must be an EditText in the layout.
    target.tv_hosue_price_value = Utils.findRequiredViewAsType(source, R.id.tv_hosue_price_value, "field 'tv_hosue_price_value'", EditText.class);
    target.tv_hosue_number_value = Utils.findRequiredViewAsType(source, R.id.tv_hosue_number_value, "field 'tv_hosue_number_value'", EditText.class);
    target.tv_hosue_doorplate_value = Utils.findRequiredViewAsType(source, R.id.tv_hosue_doorplate_value, "field 'tv_hosue_doorplate_value'", EditText.class);
    target.tv_hosue_door_value = Utils.findRequiredViewAsType(source, R.id.tv_hosue_door_value, "field 'tv_hosue_door_value'", TextView.class);
    target.tv_hosue_area_value = Utils.findRequiredViewAsType(source, R.id.tv_hosue_area_value, "field 'tv_hosue_area_value'", EditText.class);
    target.tv_hosue_floor_value = Utils.findRequiredViewAsType(source, R.id.tv_hosue_floor_value, "field 'tv_hosue_floor_value'", EditText.class);
    target.tv_hosue_floor_all_value = Utils.findRequiredViewAsType(source, R.id.tv_hosue_floor_all_value, "field 'tv_hosue_floor_all_value'", EditText.class);
    target.tv_hosue_orientation_value = Utils.findRequiredViewAsType(source, R.id.tv_hosue_orientation_value, "field 'tv_hosue_orientation_value'", TextView.class);
    target.tv_hosue_price_build_value = Utils.findRequiredViewAsType(source, R.id.tv_hosue_price_build_value, "field 'tv_hosue_price_build_value'", TextView.class);
    target.tv_hosue_title_value = Utils.findRequiredViewAsType(source, R.id.tv_hosue_title_value, "field 'tv_hosue_title_value'", EditText.class);
    target.tv_hosue_describe_value = Utils.findRequiredViewAsType(source, R.id.tv_hosue_describe_value, "field 'tv_hosue_describe_value'", EditText.class);
    // The five MGridView fields are bound the same way. Only their type is checked here.
    target.grid_hosue_decorating = Utils.findRequiredViewAsType(source, R.id.grid_hosue_decorating, "field 'grid_hosue_decorating'", MGridView.class);
    target.grid_hosue_right = Utils.findRequiredViewAsType(source, R.id.grid_hosue_right, "field 'grid_hosue_right'", MGridView.class);
    target.grid_hosue_service = Utils.findRequiredViewAsType(source, R.id.grid_hosue_service, "field 'grid_hosue_service'", MGridView.class);
    target.grid_hosue_supporting = Utils.findRequiredViewAsType(source, R.id.grid_hosue_supporting, "field 'grid_hosue_supporting'", MGridView.class);
    target.grid_hosue_characteristic = Utils.findRequiredViewAsType(source, R.id.grid_hosue_characteristic, "field 'grid_hosue_characteristic'", MGridView.class);
    // The scroll view, the door container, the three repeat labels and the three image
    // RecyclerViews are also field-only bindings.
    target.scroll_house_view = Utils.findRequiredViewAsType(source, R.id.scroll_house_view, "field 'scroll_house_view'", ScrollView.class);
    target.re_house_door = Utils.findRequiredViewAsType(source, R.id.re_house_door, "field 're_house_door'", RelativeLayout.class);
    target.tv_repeat_indoor = Utils.findRequiredViewAsType(source, R.id.tv_repeat_indoor, "field 'tv_repeat_indoor'", TextView.class);
    target.tv_repeat_door = Utils.findRequiredViewAsType(source, R.id.tv_repeat_door, "field 'tv_repeat_door'", TextView.class);
    target.tv_repeat_estate = Utils.findRequiredViewAsType(source, R.id.tv_repeat_estate, "field 'tv_repeat_estate'", TextView.class);
    target.rv_images_door = Utils.findRequiredViewAsType(source, R.id.rv_images_door, "field 'rv_images_door'", RecyclerView.class);
    target.rv_images_indoor = Utils.findRequiredViewAsType(source, R.id.rv_images_indoor, "field 'rv_images_indoor'", RecyclerView.class);
    target.rv_images_estate = Utils.findRequiredViewAsType(source, R.id.rv_images_estate, "field 'rv_images_estate'", RecyclerView.class);
    target.tv_hosue_estate_value = Utils.findRequiredViewAsType(source, R.id.tv_hosue_estate_value, "field 'tv_hosue_estate_value'", TextView.class);
    target.tv_hosue_title_hint = Utils.findRequiredViewAsType(source, R.id.tv_hosue_title_hint, "field 'tv_hosue_title_hint'", TextView.class);
    target.tv_hosue_title_hint2 = Utils.findRequiredViewAsType(source, R.id.tv_hosue_title_hint2, "field 'tv_hosue_title_hint2'", TextView.class);
    target.tv_hosue_describe_hint = Utils.findRequiredViewAsType(source, R.id.tv_hosue_describe_hint, "field 'tv_hosue_describe_hint'", TextView.class);
    target.tv_hosue_describe_hint2 = Utils.findRequiredViewAsType(source, R.id.tv_hosue_describe_hint2, "field 'tv_hosue_describe_hint2'", TextView.class);
    target.tv_hosue_sensitive_title = Utils.findRequiredViewAsType(source, R.id.tv_hosue_sensitive_title, "field 'tv_hosue_sensitive_title'", TextView.class);
    target.tv_house_img_hint = Utils.findRequiredViewAsType(source, R.id.tv_house_img_hint, "field 'tv_house_img_hint'", TextView.class);
    // The click target here is the container with id re_hosue_price_build_value. It is not the
    // tv_hosue_price_build_value text view bound above, so the text view gets no listener of its
    // own.
    view = Utils.findRequiredView(source, R.id.re_hosue_price_build_value, "method 'onBuildYear'");
    buildYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuildYear();
      }
    });
    // As with build year, the orientation container takes the tap, while the orientation text
    // bound above is a field only.
    view = Utils.findRequiredView(source, R.id.re_hosue_orientation_value, "method 'onOrientation'");
    orientationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrientation();
      }
    });
    // The door row's container re_hosue_door_value calls onHouseDoor. This is separate from the
    // re_house_door RelativeLayout field and from the tv_hosue_door_value text view.
    view = Utils.findRequiredView(source, R.id.re_hosue_door_value, "method 'onHouseDoor'");
    houseDoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHouseDoor();
      }
    });
    // The submit control is bound only for its click, so the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.tv_hosue_submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
    // Tapping the estate row calls onChioseCell. The name is used as it stands.
    view = Utils.findRequiredView(source, R.id.re_hosue_estate, "method 'onChioseCell'");
    estateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChioseCell();
      }
    });
    // The four mode controls, for title, description, door and estate, each call their own chiose
    // method. None of them is kept as a field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_hosue_title_mode, "method 'chioseTitleMode'");
    titleModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chioseTitleMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hosue_describe_mode, "method 'chioseDescribeMode'");
    describeModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chioseDescribeMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_door_mode, "method 'chioseHouseDoorMode'");
    houseDoorModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chioseHouseDoorMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hosue_img_estate_mode, "method 'chioseEstateMode'");
    estateModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chioseEstateMode();
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version so that these
   * bindings are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so that the field can be nulled at once while the
    // local is still used to clear the activity's fields.
    HmHouseAddOrEditactivity target = this.target;
    // A second call finds the target null and throws here, before it reaches the listener fields
    // below, which would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first marks this binder as spent even if a later step fails.
    this.target = null;

    // Clearing every bound field stops the activity from holding views past this point, for
    // example after its layout is torn down.
    target.tv_hosue_plate_value = null;
    target.tv_hosue_price_value = null;
    target.tv_hosue_number_value = null;
    target.tv_hosue_doorplate_value = null;
    target.tv_hosue_door_value = null;
    target.tv_hosue_area_value = null;
    target.tv_hosue_floor_value = null;
    target.tv_hosue_floor_all_value = null;
    target.tv_hosue_orientation_value = null;
    target.tv_hosue_price_build_value = null;
    target.tv_hosue_title_value = null;
    target.tv_hosue_describe_value = null;
    target.grid_hosue_decorating = null;
    target.grid_hosue_right = null;
    target.grid_hosue_service = null;
    target.grid_hosue_supporting = null;
    target.grid_hosue_characteristic = null;
    target.scroll_house_view = null;
    target.re_house_door = null;
    target.tv_repeat_indoor = null;
    target.tv_repeat_door = null;
    target.tv_repeat_estate = null;
    target.rv_images_door = null;
    target.rv_images_indoor = null;
    target.rv_images_estate = null;
    target.tv_hosue_estate_value = null;
    target.tv_hosue_title_hint = null;
    target.tv_hosue_title_hint2 = null;
    target.tv_hosue_describe_hint = null;
    target.tv_hosue_describe_hint2 = null;
    target.tv_hosue_sensitive_title = null;
    target.tv_house_img_hint = null;

    // Each listener captures the target, so it is removed before the view field is dropped. The
    // field is the only handle left to that view, which is why the order of these two steps
    // matters.
    plateValueView.setOnClickListener(null);
    plateValueView = null;
    buildYearView.setOnClickListener(null);
    buildYearView = null;
    orientationView.setOnClickListener(null);
    orientationView = null;
    houseDoorView.setOnClickListener(null);
    houseDoorView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    estateView.setOnClickListener(null);
    estateView = null;
    titleModeView.setOnClickListener(null);
    titleModeView = null;
    describeModeView.setOnClickListener(null);
    describeModeView = null;
    houseDoorModeView.setOnClickListener(null);
    houseDoorModeView = null;
    estateModeView.setOnClickListener(null);
    estateModeView = null;
  }
}
