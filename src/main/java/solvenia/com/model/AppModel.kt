/*
 * Holds one app entry whose fields Gson maps from JSON keys via SerializedName, and makes it
 * Parcelable so it can travel between Android components. writeToParcel writes the fields in a
 * fixed order, and CREATOR.createFromParcel reads them back in that same order. Nullable strings
 * are written directly, while each nullable Int is preceded by a presence flag.
 */
package solvenia.com.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppModel(
		@SerializedName("icon")
		val icon: String? = null,
		@SerializedName("t")
		val t: Int? = null,
		@SerializedName("id")
		val id: String? = null,
		@SerializedName("name_all")
		val nameAll: String? = null,
		@SerializedName("size")
		val size: String? = null,
		@SerializedName("time")
		var time: String? = null,
		@SerializedName("duan")
		val duan: String? = null,
		@SerializedName("p_ico")
		val pIco: Int? = null,
		@SerializedName("ico")
		val ico: String? = null,
		@SerializedName("labelText")
	   val labelText: String? = null,
		@SerializedName("labelColor")
	 	val labelColor: String? = null
): Parcelable {
	/**
	 * Returns 0 because no field holds a file descriptor or other special object.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(this.icon)
		// A flag of 0 marks null; for example, t = 5 writes 1 then 5, while t = null writes only
		// 0.
		if (t == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(this.t)
		}

		dest.writeString(this.id)
		dest.writeString(this.nameAll)
		dest.writeString(this.size)
		dest.writeString(this.time)
		dest.writeString(this.duan)

		// Uses the same presence-flag scheme as t.
		if (pIco == null) dest.writeInt(0) else {
			dest.writeInt(1)
			dest.writeInt(this.pIco)
		}
		dest.writeString(this.ico)
		dest.writeString(this.labelText)
		dest.writeString(this.labelColor)
	}

	/**
	 * Android finds the Creator through the static CREATOR field that this named companion
	 * produces.
	 */
	companion object CREATOR: Parcelable.Creator<AppModel> {

		override fun createFromParcel(parcel: Parcel): AppModel {
			// Each read must match writeToParcel's order, with an Int flag read before each
			// nullable Int, or later fields get shifted values.
			return AppModel(
					parcel.readString(),
					parcel.readInt().let { if (it == 0) null else parcel.readInt() },
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readInt().let { if (it == 0) null else parcel.readInt() },
					parcel.readString(),
					parcel.readString(),
					parcel.readString()
			)
		}

		/**
		 * Returns an empty array of the requested size for the caller to fill.
		 */
		override fun newArray(size: Int): Array<AppModel?> {
			return arrayOfNulls(size)
		}
	}
}
