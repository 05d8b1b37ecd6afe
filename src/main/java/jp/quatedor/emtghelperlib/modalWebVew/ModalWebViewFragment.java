package jp.quatedor.emtghelperlib.modalWebVew;

import b.k.a.Fragment;

/**
 * Empty fragment with no layout or behaviour of its own.
 */
public class ModalWebViewFragment extends Fragment
{
}
