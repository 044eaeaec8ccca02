/*
 * A story tile that binds the story's name to txtTitle and loads its cover into imgCover with
 * Coil's image loader.
 */
package app.insights.holder

import app.binding.ItemBlockBinding
import app.story.Story
import coil.Coil
import coil.request.ImageRequest
import coil.target.ImageViewTarget

class ImageStoryViewHolder(
    binding: ItemBlockBinding,
    storyClickListener: InsightStoryPresenter
) : BaseStoryViewHolder(binding, storyClickListener) {

    override fun bindContent() {
        val binding = binding as ItemBlockBinding
        binding.txtTitle.text = (story as Story).name

        val imageView = binding.imgCover
        val imageUrl = (story as Story).cover
        val imageLoader = Coil.imageLoader(imageView.context)
        val imageRequest = ImageRequest.Builder(imageView.context)
            .data(imageUrl)
            .target(ImageViewTarget(imageView))
        // The request is queued, not awaited, so a recycled holder can start a new request before
        // the previous one finishes.
        imageLoader.enqueue(imageRequest.build())
    }
}
