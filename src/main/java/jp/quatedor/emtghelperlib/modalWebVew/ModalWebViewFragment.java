/*
 * An empty Fragment subclass that adds nothing to Fragment.
 */
package jp.quatedor.emtghelperlib.modalWebVew;

import androidx.fragment.app.Fragment;

public class ModalWebViewFragment extends Fragment
{
}
