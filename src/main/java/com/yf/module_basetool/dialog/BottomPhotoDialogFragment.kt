/*
 * Shows a bottom sheet with photo-album, take-photo and optional scan rows, forwarding each tap to
 * an OnCancelClick listener. The caller sets the type with setDialogType and the listener with
 * setOnCancelClick; the type must be set before the view is created. onCreateView reads the type
 * once to decide whether the scan row appears. onStart then pins the window to the bottom at full
 * width. Cancel, a back press or a touch outside dismisses the sheet, but the other rows do not.
 */
package com.yf.module_basetool.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yf.module_basetool.R

class BottomPhotoDialogFragment : DialogFragment() {
    private var type: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so that the no-title style and ActionSheetDialogStyle are in place when
        // the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ActionSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.view_bottom_dialog, container, false)
        val tvScanphoto = view.findViewById<TextView>(R.id.mTvScanphoto)
        val view_line = view.findViewById<View>(R.id.view_line)
        // type is read only here; null, or any value other than "scan", hides the scan row
        // together with its divider.
        if (type.equals("scan")) {
            tvScanphoto.visibility = View.VISIBLE
            view_line.visibility = View.VISIBLE
        } else {
            tvScanphoto.visibility = View.GONE
            view_line.visibility = View.GONE
        }
        view.findViewById<TextView>(R.id.mTvChooseCancel).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                dismiss()
            }
        })
        // The album, camera and scan rows only call the listener and leave the dialog open; with
        // no listener set, a tap does nothing.
        view.findViewById<TextView>(R.id.mTvChoosephoto).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                if (onCancelClick != null) {
                    onCancelClick!!.ClickPhotoAlbum()
                }
            }
        })
        view.findViewById<TextView>(R.id.mTvTakephoto).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                if (onCancelClick != null) {
                    onCancelClick!!.ClickTakePicture()
                }
            }
        })
        tvScanphoto.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                if (onCancelClick != null) {
                    onCancelClick!!.ClickScanPic()
                }
            }
        })
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return view
    }

    /**
     * Done in onStart, where the dialog window exists: gravity BOTTOM and MATCH_PARENT width
     * stretch it along the bottom edge. The transparent background leaves only the inflated layout
     * visible.
     */
    override fun onStart() {
        super.onStart()
        val dialog: Dialog = getDialog()
        val window = dialog.window
        val attributes = window!!.attributes
        attributes.gravity = Gravity.BOTTOM
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = attributes
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setDialogType(type: String) {
        this.type = type
    }


    companion object {
        /**
         * The arguments Bundle stays empty; the type and the listener reach the fragment only
         * through their setters.
         */
        fun newInstance(): BottomPhotoDialogFragment {

            val args = Bundle()

            val fragment = BottomPhotoDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    internal var onCancelClick: OnCancelClick? = null

    fun setOnCancelClick(onCancelClick: OnCancelClick) {
        this.onCancelClick = onCancelClick
    }

    interface OnCancelClick {
        fun ClickPhotoAlbum()
        fun ClickTakePicture()
        fun ClickScanPic()
    }
}
