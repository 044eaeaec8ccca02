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

/**
 * Binding for fragment_account_settings. It holds the nested app bar binding plus nine views, and
 * the root must be a ConstraintLayout.
 */
public final class FragmentAccountSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarBinding appBar;

    @NonNull
    public final Button createAccountButton;

    @NonNull
    public final MaterialButton logoutButton;

    @NonNull
    public final EditableItemView emailItem;

    @NonNull
    public final SelectableItemView passwordItem;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final ProgressBar createAccountProgress;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final StaticTableView staticTable;

    public FragmentAccountSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarBinding appBar, @NonNull Button createAccountButton,
            @NonNull MaterialButton logoutButton, @NonNull EditableItemView emailItem,
            @NonNull SelectableItemView passwordItem, @NonNull LinearLayout infoLayout,
            @NonNull ProgressBar createAccountProgress, @NonNull ProgressBar progressBar,
            @NonNull StaticTableView staticTable) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.createAccountButton = createAccountButton;
        this.logoutButton = logoutButton;
        this.emailItem = emailItem;
        this.passwordItem = passwordItem;
        this.infoLayout = infoLayout;
        this.createAccountProgress = createAccountProgress;
        this.progressBar = progressBar;
        this.staticTable = staticTable;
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
        // parent only supplies layout params. Attaching happens below and only when attachToParent
        // is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_account_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountSettingsBinding bind(@NonNull View rootView) {
        // app_bar is fetched as a plain View and wrapped by AppBarBinding.bind. Any exception from
        // that call propagates before any later view here is searched.
        int id = R.id.app_bar;
        View appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

            id = R.id.btn_create_account;
            // createAccountButton is cast to Button while logoutButton is cast to MaterialButton.
            // Each cast must match the layout's class, or bind throws ClassCastException.
            Button createAccountButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (createAccountButton != null) {

                id = R.id.btn_logout;
                MaterialButton logoutButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (logoutButton != null) {

                    id = R.id.item_email;
                    EditableItemView emailItem = (EditableItemView) ViewBindings.findChildViewById(rootView, id);
                    if (emailItem != null) {

                        id = R.id.item_password;
                        SelectableItemView passwordItem = (SelectableItemView) ViewBindings.findChildViewById(rootView, id);
                        if (passwordItem != null) {

                            id = R.id.layout_fields;
                            // layout_fields is required but not kept.
                            if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) != null) {

                                id = R.id.layout_info;
                                LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (infoLayout != null) {

                                    // There are two separate progress bars: pb_create_account
                                    // becomes createAccountProgress, and progress becomes
                                    // progressBar.
                                    id = R.id.pb_create_account;
                                    ProgressBar createAccountProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                    if (createAccountProgress != null) {

                                        id = R.id.progress;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                        if (progressBar != null) {

                                            id = R.id.static_table;
                                            StaticTableView staticTable = (StaticTableView) ViewBindings.findChildViewById(rootView, id);
                                            if (staticTable != null) {
                                                // The root cast runs only after all ten lookups
                                                // succeed.
                                                return new FragmentAccountSettingsBinding((ConstraintLayout) rootView,
                                                    binding_appBar, createAccountButton, logoutButton, emailItem,
                                                    passwordItem, infoLayout, createAccountProgress, progressBar,
                                                    staticTable);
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

        // id names the first missing view; lookups after it were never done.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
