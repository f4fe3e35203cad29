/*
 * Binds a driver's paged user comments to RecyclerView rows, each row backed by a
 * DriverProfileCommentItemBinding. PagedListAdapter diffs each submitted PagedList using
 * DIFF_CALLBACK. onBindViewHolder fills a recycled row either from a loaded comment or with
 * cleared values for a placeholder.
 */
package com.lorrodex.presentation.driverprofile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.lorrodex.common.toDate
import com.lorrodex.common.utils.disappear
import com.lorrodex.common.utils.show
import com.lorrodex.databinding.DriverProfileCommentItemBinding
import com.lorrodex.persistence.data.UserComment
import com.lorrodex.presentation.base.BaseViewHolder

class DriverProfilePagedListAdapter(private val context: Context) :
    PagedListAdapter<UserComment, BaseViewHolder<DriverProfileCommentItemBinding>>(
        DIFF_CALLBACK
    ) {

    /**
     * Both branches set every view because holders are recycled. Skipping one view would leave the
     * previous comment's data on the row.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<DriverProfileCommentItemBinding>, position: Int) {
        // Null items are placeholders and are shown as an empty row. The destructuring is positional
        // and relies on UserComment's property order: id, name, rating, text, timestamp.
        if (getItem(position) == null) {
            with(holder.binding) {
                author.text = null
                rating.rating = 0f
                date.text = null
                comment.text = null
                comment.disappear()
            }
            return
        }
        getItem(position)?.let { (_, authorName, commentRating, commentText, timestamp) ->

            with(holder.binding) {
                author.text = authorName
                rating.rating = commentRating.toFloat()
                date.text = timestamp.toDate(
                    context,
                    "dd.MM.yyyy"
                )

                comment.text = commentText
                // A null or whitespace-only comment hides the text view. A row reused for a
                // comment with text shows it again.
                if (commentText.isNullOrBlank()) {
                    comment.disappear()
                } else {
                    comment.show()
                }
            }
        }
    }

    /**
     * The row is inflated without attaching, because RecyclerView adds item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(
            DriverProfileCommentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UserComment>() {
            // Rows are matched by id. If a comment keeps its id but changes another property,
            // areContentsTheSame returns false and only that row is rebound.
            override fun areItemsTheSame(oldItem: UserComment, newItem: UserComment): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: UserComment, newItem: UserComment): Boolean {
                return oldItem == newItem
            }
        }
    }
}
