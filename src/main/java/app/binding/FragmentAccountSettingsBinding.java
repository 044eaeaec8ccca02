/*
 * Binds the account settings layout: an included app bar, create-account and logout buttons,
 * email, password and name item views, an info container, two progress bars and a static table.
 * inflate creates the view tree and passes its root to bind. bind resolves each child by id in a
 * fixed order and builds the immutable binding only once all of them are present. The included app
 * bar is wrapped in its own AppBarBinding, so its children are reached through appBar rather than
 * directly. A missing view stops binding with a NullPointerException naming that view's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import fasteasy.dailyburn.fastingtracker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tech.torravel.fastingapp.ui.widgets.item_views.EditableItemView;
import tech.torravel.fastingapp.ui.widgets.item_views.SelectableItemView;
import tech.torravel.fastingapp.ui.widgets.static_table.StaticTableView;

public final class FragmentAccountSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed binding for the included app bar, built by AppBarBinding.bind from the view found
     * under app_bar instead of being kept as a raw view.
     */
    @NonNull
    public final AppBarBinding appBar;

    @NonNull
    public final Button btnCreateAccount;

    @NonNull
    public final MaterialButton btnLogout;

    @NonNull
    public final EditableItemView itemEmail;

    @NonNull
    public final SelectableItemView itemPassword;

    @NonNull
    public final LinearLayout layoutInfo;

    @NonNull
    public final ProgressBar pbCreateAccount;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final StaticTableView staticTable;

    /**
     * Resolved last and checked apart from the nested chain, so it is the final view required
     * before the binding is built.
     */
    @NonNull
    public final tech.torravel.fastingapp.ui.widgets.item_views.EditableItemView nameItem;

    /**
     * Stores views that have already been resolved; it performs no lookups or checks, so any
     * caller other than bind must supply children of the same layout.
     */
    public FragmentAccountSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarBinding appBar, @NonNull Button btnCreateAccount,
            @NonNull MaterialButton btnLogout, @NonNull EditableItemView itemEmail,
            @NonNull SelectableItemView itemPassword, @NonNull LinearLayout layoutInfo,
            @NonNull ProgressBar pbCreateAccount, @NonNull ProgressBar progress,
            @NonNull StaticTableView staticTable, @NonNull tech.torravel.fastingapp.ui.widgets.item_views.EditableItemView nameItem) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnCreateAccount = btnCreateAccount;
        this.btnLogout = btnLogout;
        this.itemEmail = itemEmail;
        this.itemPassword = itemPassword;
        this.layoutInfo = layoutInfo;
        this.pbCreateAccount = pbCreateAccount;
        this.progress = progress;
        this.staticTable = staticTable;
        this.nameItem = nameItem;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params for the root, since attachment is false here;
        // attaching, if asked for, happens in the next step.
        View root = inflater.inflate(R.layout.fragment_account_settings, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, as addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountSettingsBinding bind(@NonNull View rootView) {
        // The app bar is looked up first. If it is absent, the final throw reports app_bar,
        // because id has not moved on yet.
        int id = R.id.app_bar;
        View appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            // Converts the included layout's root into its typed binding before the remaining
            // lookups run, so this step happens even if a later lookup fails.
            AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

            id = R.id.btn_create_account;
            // btnCreateAccount is cast to Button while btnLogout is cast to MaterialButton.
            // Each cast must match the layout's class, or bind throws ClassCastException.
            Button btnCreateAccount = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCreateAccount != null) {

                id = R.id.btn_logout;
                MaterialButton btnLogout = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (btnLogout != null) {

                    id = R.id.item_email;
                    EditableItemView itemEmail = (EditableItemView) ViewBindings.findChildViewById(rootView, id);
                    if (itemEmail != null) {

                        id = R.id.item_password;
                        SelectableItemView itemPassword = (SelectableItemView) ViewBindings.findChildViewById(rootView, id);
                        if (itemPassword != null) {

                            id = R.id.layout_fields;
                            // layout_fields must be present but is not stored; only layout_info is
                            // kept as a field.
                            if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) != null) {

                                id = R.id.layout_info;
                                LinearLayout layoutInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (layoutInfo != null) {

                                    // There are two separate progress bars: pb_create_account
                                    // becomes pbCreateAccount, and progress becomes
                                    // progress.
                                    id = R.id.pb_create_account;
                                    ProgressBar pbCreateAccount = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                    if (pbCreateAccount != null) {

                                        id = R.id.progress;
                                        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                        if (progress != null) {

                                            id = R.id.static_table;
                                            StaticTableView staticTable = (StaticTableView) ViewBindings.findChildViewById(rootView, id);
                                            if (staticTable != null) {
                                                // Uses the generic return of findChildViewById
                                                // instead of an explicit cast and does not update
                                                // id. The type comes from the declared variable, so
                                                // a view of another class under name_item fails with
                                                // ClassCastException at this assignment.
                                                tech.torravel.fastingapp.ui.widgets.item_views.EditableItemView nameItem = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.name_item);
                                                if (nameItem == null) {
                                                  // Throws with name_item's resource name directly,
                                                  // because id still holds static_table at this point.
                                                  throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.name_item)));
                                                }
                                                // The root is cast to ConstraintLayout only here,
                                                // after all children are found, so a wrong root type
                                                // surfaces as ClassCastException rather than as a
                                                // missing-view error.
                                                return new FragmentAccountSettingsBinding((ConstraintLayout) rootView,
                                                    binding_appBar, btnCreateAccount, btnLogout, itemEmail,
                                                    itemPassword, layoutInfo, pbCreateAccount, progress,
                                                    staticTable, nameItem);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Covers every failed lookup except name_item, with id naming the first view not found.
        // For example, if app_bar through item_email succeed and item_password is missing, the
        // message names item_password.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
