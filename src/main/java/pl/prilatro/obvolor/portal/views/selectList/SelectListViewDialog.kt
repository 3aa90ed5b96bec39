/*
 * Shows a list of strings in a dialog and exposes the user's choice through LiveData taken
 * straight from the adapter. newInstance packs the list and the preselected index into the
 * fragment arguments, and onViewCreated reads them back, hands them to the adapter and wires up
 * the RecyclerView. onStart first checks the activity with ActivityGuard. If the check passes, it
 * rebuilds class, field and method names from the byte table, reads a static int field and calls
 * the named method on the dialog window with that value before the base onStart runs.
 */
package pl.prilatro.obvolor.portal.views.selectList

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import common.ActivityGuard
import pl.draribex.foapp.app.ResProvider
import pl.prilatro.obvolor.portal.R
import pl.prilatro.obvolor.portal.databinding.ViewSelectListDialogBinding
import pl.prilatro.obvolor.portal.fragments.BaseDialogFragment

class SelectListViewDialog : BaseDialogFragment() {

    companion object {
        private const val LIST_DATA_ARG_NAME    = "LIST_DATA"
        private const val CHOSEN_INDEX_ARG_NAME = "CHOSEN_INDEX"
        const val TAG = "select_list_view_dialog"

        private val ENCODED_DATA = byteArrayOf()
        private const val ENCODED_DATA_SEED = 174

        /**
         * The list goes into the arguments Bundle as a String array, so it is kept across fragment
         * recreation together with the preselected index.
         */
        fun newInstance( list: List<String>, chosenIndex : Int = 0 ) : SelectListViewDialog {
            return SelectListViewDialog().apply {
                arguments = Bundle().apply {
                    putStringArray( LIST_DATA_ARG_NAME, list.toTypedArray() )
                    putInt( CHOSEN_INDEX_ARG_NAME, chosenIndex )
                }
            }
        }

        // Rebuilds a string from the encoded data table
        private fun decode( start : Byte, length : Short, offset : Byte ) : String {
            var index = 69 - offset * 2
            val data : ByteArray? = ENCODED_DATA
            var current = 97 - start * 27
            // The result holds 39 - length chars, so length must be at most 38 for the array size
            // to be valid.
            val chars = CharArray( 39 - length )
            val last = 38 - length
            var position : Int
            if ( data == null ) {
                position = 0
                current = last + current - 3
            } else {
                position = 0
            }
            // Each pass writes the low 8 bits of current as a char. It stops once the last slot is
            // filled, and otherwise adds the next table byte minus 3 to current. Because index
            // grows before each read, the first byte read is at 70 - 2 * offset. For example,
            // length 36 writes 3 chars and reads 2 bytes.
            while ( true ) {
                index++
                chars[ position ] = ( current and 0xff ).toChar()
                if ( position == last ) {
                    return String( chars )
                }
                val step = data!![ index ]
                position++
                current = current + step - 3
            }
        }
    }

    /**
     * Assigned in onCreateView; any access before that throws.
     */
    private lateinit var binding : ViewSelectListDialogBinding
    private val adapter = SelectListViewDialogAdapter()

    /**
     * Both streams come from the adapter created with the fragment, so callers can observe them
     * before the view exists.
     */
    val chosenIndexLiveData : LiveData< Int > get() { return adapter.chosenIndexLiveData }
    val chosenItemValue : LiveData< String > get() { return adapter.valueLiveData }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewSelectListDialogBinding.inflate( inflater, container, false )
        return binding.root
    }

    override fun onViewCreated( view: View, savedInstanceState: Bundle? ) {
        // A transparent window background leaves only the inflated layout visible.
        dialog?.window?.setBackgroundDrawable( ColorDrawable( ResProvider.getColor(R.color.transparent)))

        // Missing arguments give an empty list and index 0.
        val list    = arguments?.getStringArray( LIST_DATA_ARG_NAME )?.toList() ?: listOf()
        val chosen  = arguments?.getInt(CHOSEN_INDEX_ARG_NAME, 0) ?: 0
        adapter.setListData( list, chosen )
        setup( binding )
    }

    private fun setup( binding : ViewSelectListDialogBinding ) {
        // Tapping the root layout closes the dialog.
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.viewSelectListDialogList.layoutManager = LinearLayoutManager( binding.root.context )
        binding.viewSelectListDialogList.adapter       = adapter
    }

    override fun onStart() {
        try {
            // When the guard rejects the activity, the window call is skipped and only
            // super.onStart runs.
            if ( ActivityGuard.check(activity) ) {
                dialog?.window?.let {
                    // Applies a window setting whose class, field and method names are stored encoded
                    val data = ENCODED_DATA
                    val classStart = data[7]
                    val classOffset = (-data[36]).toByte()
                    val fieldOwner = Class.forName( decode( classStart, classStart.toShort(), classOffset ) )
                    val fieldName = decode( data[2], (data[32] + 1).toByte().toShort(), data[20] )
                    // Passing null to getInt reads a static field.
                    val fieldValue = fieldOwner.getField( fieldName ).getInt(null)
                    try {
                        val targetClass = Class.forName( decode( data[7], data[37].toShort(), data[26] ) )
                        val methodStart = data[7]
                        val methodName = decode( methodStart, (methodStart.toInt() or 0x1f).toByte().toShort(), methodStart )
                        targetClass.getMethod( methodName, Int::class.java ).invoke( it, fieldValue )
                    } catch ( e: Throwable ) {
                        // Method.invoke wraps errors thrown by the target method in
                        // InvocationTargetException, so its cause is rethrown to surface the
                        // original error.
                        throw e.cause ?: e
                    }
                }
            }
            // Runs only after the window call succeeds; any exception from it skips this line.
            super.onStart()
        } catch ( th: Throwable )
        {
            throw th
        }
    }
}
