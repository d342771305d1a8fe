/*
 * Builds the two hard-coded home page story catalogs as lists of StoryDataWithDeeplink. Each entry
 * pairs an id with a localized name, a deep link made from a DeepLinks base plus optional query
 * text, a thumbnail name and an animation resource. Every call allocates a fresh list and resolves
 * names through the given context, so names follow that context's locale and nothing is cached.
 * StoryDefaults.initialize uses both results as local fallbacks and merges them into the id map
 * that remote config id lists are resolved against, so these ids are the ones a config may name.
 * In every entry the id, the thumbnail name and the DrawableRes field share one name.
 */
package app.home

import android.content.Context
import app.res2.DrawableRes
import app.res2.StringIds
import net.branera.deeplinklib.DeepLinks
import net.branera.homepagelib.stories.detail.StoryDataWithDeeplink

/**
 * Application-layer story data provider.
 * Data is configured here in the app module (no JSON).
 */
object StoryDataProvider {

    /** Default popular stories. */
    fun getFeaturedStories(context: Context): List<StoryDataWithDeeplink> {
        // The entries come back in insertion order, and this function does no deduplication, so a
        // repeated id here would be returned twice. None of these three ids occurs in
        // getAllStories, which matters because StoryDefaults' associateBy keeps the last entry for
        // each id.
        val stories = ArrayList<StoryDataWithDeeplink>()
        // The title uses the feature_spiral string while the link opens BACKGROUND with
        // Halloween_10, so label and target are set independently.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_hal_2025_9",
                storyName = context.getString(StringIds.feature_spiral),
                deepLink = DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_10",
                thumbnailImageName = "feature_hal_2025_9",
                lottieFileRes = DrawableRes.feature_hal_2025_9
            )
        )
        // This links to the bare STICKER base, the same target as feature_stickers in
        // getAllStories. Both entries reach the id map because their ids differ.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_popular_1",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.STICKER.url(),
                thumbnailImageName = "feature_popular_1",
                lottieFileRes = DrawableRes.feature_popular_1
            )
        )
        // The parameter is joined with ? here, while BACKGROUND and SPIRAL entries join theirs
        // with &. The separator is copied into the link exactly as written, so each entry has to
        // match how its base URL ends.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_popular_3",
                storyName = context.getString(StringIds.feature_lights),
                deepLink = DeepLinks.LIGHT_FX.url() + "?filterId=Love40",
                thumbnailImageName = "feature_popular_3",
                lottieFileRes = DrawableRes.feature_popular_3
            )
        )
        // A new ArrayList is returned as a read-only List on every call, so callers do not share
        // an instance.
        return stories
    }

    /** Default regular stories. */
    fun getAllStories(context: Context): List<StoryDataWithDeeplink> {
        // Entries appear in the order they are added, and a repeated id keeps only its first
        // entry.
        val stories = ArrayList<StoryDataWithDeeplink>()
        // This entry and feature_spiral_2 both carry Spiral_05. distinctBy compares ids only, so
        // both tiles are returned with the same target.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_spiral_3",
                storyName = context.getString(StringIds.feature_spiral),
                deepLink = DeepLinks.SPIRAL.url() + "&spiralId=Spiral_05",
                thumbnailImageName = "feature_spiral_3",
                lottieFileRes = DrawableRes.feature_spiral_3
            )
        )
        // feature_hal_2025_14 is not repeated in the final block, so Halloween_08 stays its link.
        // The twelve later Halloween_08 entries are all dropped, so this is the only returned
        // story that opens Halloween_08.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_hal_2025_14",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_08",
                thumbnailImageName = "feature_hal_2025_14",
                lottieFileRes = DrawableRes.feature_hal_2025_14
            )
        )
        // MOTION is used with no query text, so the link is exactly what url() returns.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_motion",
                storyName = context.getString(StringIds.feature_motion),
                deepLink = DeepLinks.MOTION.url(),
                thumbnailImageName = "feature_motion",
                lottieFileRes = DrawableRes.feature_motion
            )
        )
        // This uses the SPIRAL base like the spiral entries and differs only in its spiralId
        // value, Wings_04.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_angel",
                storyName = context.getString(StringIds.feature_angel),
                deepLink = DeepLinks.SPIRAL.url() + "&spiralId=Wings_04",
                thumbnailImageName = "feature_angel",
                lottieFileRes = DrawableRes.feature_angel
            )
        )
        // This shares the LIGHT_FX base and the ?filterId form with feature_popular_3 in the
        // featured list, which uses Love40 instead of Lights04.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_lights",
                storyName = context.getString(StringIds.feature_lights),
                deepLink = DeepLinks.LIGHT_FX.url() + "?filterId=Lights04",
                thumbnailImageName = "feature_lights",
                lottieFileRes = DrawableRes.feature_lights
            )
        )
        // Looking up feature_hal_2025_13 gives Halloween_13. Its later Halloween_08 entry is
        // discarded.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_hal_2025_13",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_13",
                thumbnailImageName = "feature_hal_2025_13",
                lottieFileRes = DrawableRes.feature_hal_2025_13
            )
        )
        // The number in the id and the backgroundId are unrelated: feature_hal_2025_7 opens
        // Halloween_14, which is kept over its later Halloween_08 entry.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_hal_2025_7",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_14",
                thumbnailImageName = "feature_hal_2025_7",
                lottieFileRes = DrawableRes.feature_hal_2025_7
            )
        )
        // feature_hal_2025_12 resolves to Halloween_15 for the same reason: this entry comes
        // before its duplicate.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_hal_2025_12",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_15",
                thumbnailImageName = "feature_hal_2025_12",
                lottieFileRes = DrawableRes.feature_hal_2025_12
            )
        )
        // feature_hal_2025_2 appears only here, so its Halloween_01 link is never competing with a
        // later entry.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_hal_2025_2",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_01",
                thumbnailImageName = "feature_hal_2025_2",
                lottieFileRes = DrawableRes.feature_hal_2025_2
            )
        )
        // This Halloween_17 link is what feature_hal_2025_3 returns, because its Halloween_08 copy
        // further down comes second.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_hal_2025_3",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_17",
                thumbnailImageName = "feature_hal_2025_3",
                lottieFileRes = DrawableRes.feature_hal_2025_3
            )
        )
        // feature_hal_2025_6 keeps Halloween_16 over its later duplicate.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_hal_2025_6",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_16",
                thumbnailImageName = "feature_hal_2025_6",
                lottieFileRes = DrawableRes.feature_hal_2025_6
            )
        )
        // feature_hal_2025_4 opens Halloween_20, the same background as feature_hal_2025_1 below.
        // Those are two ids with one target, so both are returned.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_hal_2025_4",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_20",
                thumbnailImageName = "feature_hal_2025_4",
                lottieFileRes = DrawableRes.feature_hal_2025_4
            )
        )
        // feature_hal_2025_10 keeps Halloween_22 over its later duplicate.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_hal_2025_10",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_22",
                thumbnailImageName = "feature_hal_2025_10",
                lottieFileRes = DrawableRes.feature_hal_2025_10
            )
        )
        // This entry and feature_hal_2025_15 both open Halloween_24. Their ids differ, so both
        // survive distinctBy.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_hal_2025_5",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_24",
                thumbnailImageName = "feature_hal_2025_5",
                lottieFileRes = DrawableRes.feature_hal_2025_5
            )
        )
        // Together with the one above, this is the second of two distinct ids that both resolve to
        // Halloween_24.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_hal_2025_15",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_24",
                thumbnailImageName = "feature_hal_2025_15",
                lottieFileRes = DrawableRes.feature_hal_2025_15
            )
        )
        // This id is added again further down. Only this first entry is returned.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_hal_2025_1",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_20",
                thumbnailImageName = "feature_hal_2025_1",
                lottieFileRes = DrawableRes.feature_hal_2025_1
            )
        )
        // feature_hal_2025_8 keeps Halloween_18 over its later duplicate.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_hal_2025_8",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_18",
                thumbnailImageName = "feature_hal_2025_8",
                lottieFileRes = DrawableRes.feature_hal_2025_8
            )
        )
        // feature_hal_2025_11 keeps Halloween_19 over its later duplicate.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_hal_2025_11",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_19",
                thumbnailImageName = "feature_hal_2025_11",
                lottieFileRes = DrawableRes.feature_hal_2025_11
            )
        )
        // This differs from feature_spiral_3 and feature_spiral_2 only by spiralId, Spiral_04
        // against Spiral_05.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_spiral",
                storyName = context.getString(StringIds.feature_spiral),
                deepLink = DeepLinks.SPIRAL.url() + "&spiralId=Spiral_04",
                thumbnailImageName = "feature_spiral",
                lottieFileRes = DrawableRes.feature_spiral
            )
        )
        // The bare STICKER base is also used by feature_popular_1 in the featured list.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_stickers",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.STICKER.url(),
                thumbnailImageName = "feature_stickers",
                lottieFileRes = DrawableRes.feature_stickers
            )
        )
        // Two parameters are chained: the first joined with ?, the second with &, giving
        // dripId=NewDrip37 and colorId=cl_53 on the DRIP base.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_drip_2",
                storyName = context.getString(StringIds.feature_drip),
                deepLink = DeepLinks.DRIP.url() + "?dripId=NewDrip37&colorId=cl_53",
                thumbnailImageName = "feature_drip_2",
                lottieFileRes = DrawableRes.feature_drip_2
            )
        )
        // The same target as feature_spiral_3, kept because its id differs.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_spiral_2",
                storyName = context.getString(StringIds.feature_spiral),
                deepLink = DeepLinks.SPIRAL.url() + "&spiralId=Spiral_05",
                thumbnailImageName = "feature_spiral_2",
                lottieFileRes = DrawableRes.feature_spiral_2
            )
        )
        // backgroundId here belongs to a DRIP link, not a BACKGROUND link; only the base URL
        // decides which screen reads it.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_drip",
                storyName = context.getString(StringIds.feature_drip),
                deepLink = DeepLinks.DRIP.url() + "?dripId=NewDrip33&backgroundId=Splash11",
                thumbnailImageName = "feature_drip",
                lottieFileRes = DrawableRes.feature_drip
            )
        )
        // The pieces join with no separators added between them, so each piece must begin with its
        // own ? or &. %20 is a percent-encoded space and stays encoded in the link; the numeric
        // color ids are passed through unchanged.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_text",
                storyName = context.getString(StringIds.feature_text),
                deepLink = DeepLinks.TEXT.url() +
                        "?text=Best%20Friends" +
                        "&fontId=londrina_shadow&colorId=2141661046" +
                        "&strokeColorId=-344705514" +
                        "&shadowColorId=5124717026&shadow=20",
                thumbnailImageName = "feature_text",
                lottieFileRes = DrawableRes.feature_text
            )
        )

        // FILTER is used with no query text.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_filters",
                storyName = context.getString(StringIds.feature_filters),
                deepLink = DeepLinks.FILTER.url(),
                thumbnailImageName = "feature_filters",
                lottieFileRes = DrawableRes.feature_filters
            )
        )

        // PORTRAIT is used with no query text. This is the last entry with a unique id.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_portrait",
                storyName = context.getString(StringIds.feature_portrait),
                deepLink = DeepLinks.PORTRAIT.url(),
                thumbnailImageName = "feature_portrait",
                lottieFileRes = DrawableRes.feature_portrait
            )
        )
        // From here to the end, twelve entries reuse ids added earlier, and all of them point at
        // Halloween_08. These later entries are dropped before returning, so looking up
        // feature_hal_2025_1 yields the Halloween_20 link, not Halloween_08.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_hal_2025_1",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_08",
                thumbnailImageName = "feature_hal_2025_1",
                lottieFileRes = DrawableRes.feature_hal_2025_1
            )
        )
        // Discarded: feature_hal_2025_3 already resolves to Halloween_17. context.getString still
        // runs for this entry before distinctBy removes it.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_hal_2025_3",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_08",
                thumbnailImageName = "feature_hal_2025_3",
                lottieFileRes = DrawableRes.feature_hal_2025_3
            )
        )
        // Discarded: feature_hal_2025_4 already resolves to Halloween_20.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_hal_2025_4",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_08",
                thumbnailImageName = "feature_hal_2025_4",
                lottieFileRes = DrawableRes.feature_hal_2025_4
            )
        )
        // Discarded: feature_hal_2025_5 already resolves to Halloween_24.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_hal_2025_5",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_08",
                thumbnailImageName = "feature_hal_2025_5",
                lottieFileRes = DrawableRes.feature_hal_2025_5
            )
        )
        // Discarded: feature_hal_2025_6 already resolves to Halloween_16.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_hal_2025_6",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_08",
                thumbnailImageName = "feature_hal_2025_6",
                lottieFileRes = DrawableRes.feature_hal_2025_6
            )
        )
        // Discarded: feature_hal_2025_7 already resolves to Halloween_14.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_hal_2025_7",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_08",
                thumbnailImageName = "feature_hal_2025_7",
                lottieFileRes = DrawableRes.feature_hal_2025_7
            )
        )
        // Discarded: feature_hal_2025_8 already resolves to Halloween_18.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_hal_2025_8",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_08",
                thumbnailImageName = "feature_hal_2025_8",
                lottieFileRes = DrawableRes.feature_hal_2025_8
            )
        )
        // Discarded: feature_hal_2025_10 already resolves to Halloween_22.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_hal_2025_10",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_08",
                thumbnailImageName = "feature_hal_2025_10",
                lottieFileRes = DrawableRes.feature_hal_2025_10
            )
        )
        // Discarded: feature_hal_2025_11 already resolves to Halloween_19.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_hal_2025_11",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_08",
                thumbnailImageName = "feature_hal_2025_11",
                lottieFileRes = DrawableRes.feature_hal_2025_11
            )
        )
        // Discarded: feature_hal_2025_12 already resolves to Halloween_15.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_hal_2025_12",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_08",
                thumbnailImageName = "feature_hal_2025_12",
                lottieFileRes = DrawableRes.feature_hal_2025_12
            )
        )
        // Discarded: feature_hal_2025_13 already resolves to Halloween_13.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_hal_2025_13",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_08",
                thumbnailImageName = "feature_hal_2025_13",
                lottieFileRes = DrawableRes.feature_hal_2025_13
            )
        )
        // Discarded: feature_hal_2025_15 already resolves to Halloween_24. Moving any of these
        // entries above its first occurrence would change which link that id returns.
        stories.add(
            StoryDataWithDeeplink(
                storyId = "feature_hal_2025_15",
                storyName = context.getString(StringIds.feature_stickers),
                deepLink = DeepLinks.BACKGROUND.url() + "&backgroundId=Halloween_08",
                thumbnailImageName = "feature_hal_2025_15",
                lottieFileRes = DrawableRes.feature_hal_2025_15
            )
        )
        // 38 entries are added with 26 distinct ids, because each of the 12 ids in the final block
        // appears twice. Only the first entry for each id is returned.
        return stories.distinctBy { it.storyId }
    }
}
