/*
 * Builds its content fragment from a class stored in its arguments under "create_class" and adds
 * it to sub_contents through addChildFragment. It then passes its own arguments and any scheme
 * request on to that child. A scheme that arrives before the child exists is kept as pendingScheme
 * and replayed at the end of onCreateView. The class must extend NavigableFragment and the
 * instance must implement ContextAttachable; otherwise no child is kept and getContentFragment
 * returns null.
 */
package app.ui.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.sxixm.sp.R;

import app.databinding.SubContentsBaseBinding;
import app.ui.callback.ContextAttachable;

import java.io.Serializable;

/**
 * Hosts a child fragment whose class is passed in the arguments.
 */
public class ContainerFragment<T extends NavigableFragment> extends BackStackFragment {
    public static final String TAG = ContainerFragment.class.getSimpleName();
    public final String containerName = ContainerFragment.class.getSimpleName();

    public SubContentsBaseBinding binding;

    /**
     * Null until onCreateView finds or creates it, and stays null when the stored class is missing
     * or rejected.
     */
    public T child;


    /**
     * Only stores the class; whether it extends NavigableFragment is checked later in
     * onCreateView.
     */
    public static <T> ContainerFragment newInstance(Class<? extends T> clazz) {
        ContainerFragment fragment = new ContainerFragment<>();
        Bundle args = new Bundle();
        args.putSerializable("create_class", clazz);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance plus a title; later the whole Bundle becomes the child's arguments.
     */
    public static <T> ContainerFragment newWithTitle(Class<? extends T> clazz, String title) {
        ContainerFragment fragment = new ContainerFragment<>();
        Bundle args = new Bundle();
        args.putSerializable("create_class", clazz);
        args.putString("title_name", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        super.onCreateView(inflater, parent, savedInstanceState);

        String msg = containerName + " : " + "onCreateView, savedInstanceState=" + savedInstanceState;

        // Inflated without attaching to the parent; its root is the view this method returns even
        // when no child is created.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_container, parent, false);

        Class<T> clazz = null;
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            Serializable rawClass = arguments.getSerializable("create_class");
            // The class is accepted only if it is a Class assignable to NavigableFragment;
            // otherwise clazz stays null and the empty container view is returned.
            if (rawClass instanceof Class) {
                Class<NavigableFragment> clazzBound = NavigableFragment.class;
                Class<?> tmpClazz = (Class<?>) rawClass;
                if (clazzBound.isAssignableFrom(tmpClazz)) {
                    // unsafe cast,
                    clazz = (Class<T>) rawClass;
                }
            }
        }
        if (clazz != null) {
            // Setting the listener lets backStackListener call onLoadStart on LoadingIndicator sub
            // fragments.
            listener = BackStackListenerImpl.instance;

            // The tag is the class's full name, the same tag addChildFragment gives the child, so
            // a child already added under that tag is reused rather than added twice.
            Fragment found = this.getChildFragmentManager().findFragmentByTag(clazz.getName());
            child = found == null ? null : (T) found;
            if (this.child == null) {
                T created;
                try {
                    // newInstance needs an accessible no-argument constructor; any failure leaves
                    // created null and no child is added.
                    created = clazz.newInstance();
                } catch (Exception e) {
                    String errMsg = "createBaseInstance failed, class : " + clazz;
                    created = null;
                }
                // Only a child that takes the context is kept.
                Object obj = created;
                // The context is attached before the child is added; an instance that is not
                // ContextAttachable is thrown away.
                if (obj instanceof ContextAttachable) {
                    ContextAttachable ca = (ContextAttachable) obj;
                    ca.attach(getContext());
                } else {
                    created = null;
                }
                this.child = created;
                if (created != null) {
                    addChildFragment(created);
                }
            }
            if (this.child != null) {
                Bundle args = getArguments();
                if (args != null) {
                    // Replaces whatever arguments attach set, so the child sees create_class and,
                    // from newWithTitle, title_name.
                    this.child.setArguments(args);
                }
                // The field is cleared before replay, so handleScheme, now with a child present,
                // forwards the request instead of storing it again.
                final PendingScheme pendingScheme = this.pendingScheme;
                String popMsg = "popPendingCustomScheme : " + this.pendingScheme;
                this.pendingScheme = null;
                if (pendingScheme != null && pendingScheme != null) {
                    SchemeType scheme = pendingScheme.type;
                    // A pending request with a null type is dropped.
                    if (scheme != null) {
                        handleScheme(scheme, pendingScheme.path, pendingScheme.extra);
                    }
                }
            }
        }
        return binding.getRoot();
    }

    @Override
    public void handleScheme(SchemeType scheme, String path, String extra) {
        // With a child, the request reaches it only if it is a SchemeFragment; without one, it is
        // stored and replaces any earlier pending request.
        if (this.child != null) {
            T child = this.child;
            if (child instanceof SchemeFragment) {
                SchemeFragment sf = (SchemeFragment) child;
                sf.handleScheme(scheme, path, extra);
            }
        } else {
            String logMsg = "storePendingCustomScheme : " + scheme;
            this.pendingScheme = new PendingScheme(scheme, path, extra);
        }
    }

    @Override
    public NavigableFragment getContentFragment() {
        // Null when no child could be created, which the base class's getCurrentName does not
        // tolerate.
        return this.child;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
