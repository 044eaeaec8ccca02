/*
 * A story tile that shows the story's name and loads its cover image into ivCover with Coil's
 * image loader.
 */
package app.insights.holder

import androidx.viewbinding.ViewBinding
import app.binding.ItemPopularBlockBinding
import app.story.Story
import coil.Coil
import coil.request.ImageRequest
import coil.target.ImageViewTarget

class CoverStoryViewHolder(
    binding: ViewBinding,
    storyClickListener: InsightStoryPresenter
) : BaseStoryViewHolder(binding, storyClickListener) {

    override fun bindContent() {
        // The constructor accepts any ViewBinding, but this cast throws unless the binding is an
        // ItemPopularBlockBinding.
        val binding = binding as ItemPopularBlockBinding
        binding.tvTitle.text = (story as Story).name

        val imageView = binding.ivCover
        val imageUrl = (story as Story).cover
        val imageLoader = Coil.imageLoader(imageView.context)
        val imageRequest = ImageRequest.Builder(imageView.context)
            .data(imageUrl)
            .target(ImageViewTarget(imageView))
        // enqueue returns at once, and the image is set on the view only when the request
        // completes.
        imageLoader.enqueue(imageRequest.build())
    }
}
