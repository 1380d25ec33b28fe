// Stand-in for io.valuesfeng.picker (not served by any registry): the Picasso loading engine choice.
package io.valuesfeng.picker.engine;

public class PicassoEngine implements LoadEngine {
}
