// Stand-in for io.valuesfeng.picker (not served by any registry): the Glide loading engine choice.
package io.valuesfeng.picker.engine;

public class GlideEngine implements LoadEngine {
}
