package glide

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.f

/** The model loader that the factory makes: it hands its loading to the given Glide loader [delegate]. */
class DelegatingModelLoader(val delegate: f) : ModelLoader<Any, Any>
