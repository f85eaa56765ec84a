/*
 * Immutable description of a punishment template: a numeric type, a name, the punishment type it
 * issues, a defaults step and an ordered list of steps. Equality and hashing cover all five
 * fields. getStep picks a step by index and reuses the last step once the list runs out.
 */
package welsara;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

final class PunishmentTemplate {

	private final byte type;
	private final String name;
	private final PunishmentType punishmentType;
	private final TemplateStep defaults;
	private final List<TemplateStep> steps;
	protected static final byte UNSET_TYPE;
	protected static final PunishmentTemplateCompanion Companion;
	// 解码后的字符串表
	private static String[] strings;

	static {
		// Assigned before the string table and Companion; Punishment.isActive compares type codes
		// against this sentinel.
		UNSET_TYPE = -1;
		initStrings();
		Companion = new PunishmentTemplateCompanion(null);
	}

	private static final void initStrings() {
		strings = new String[]{StringDecoder.decode("", 1934094113),
				StringDecoder.decode("", -1765795079),
				StringDecoder.decode("", 369637022),
				StringDecoder.decode("", 1708113777),
				StringDecoder.decode("", -1894361876), StringDecoder.decode("", 669781617)};
	}

	@Override
	public String toString() {
		return strings[0] + ByteFormatter.toUnsignedString(type) + strings[1] + name + strings[2] + punishmentType + strings[3] + defaults + strings[4] + steps + strings[5];
	}

	@Override
	public int hashCode() {
		// Same 31-multiplier fold as Punishment, with each null field contributing 0.
		int result = Byte.hashCode(type) * 31;
		result = (result + (name != null ? name.hashCode() : 0)) * 31;
		result = (result + (punishmentType != null ? punishmentType.hashCode() : 0)) * 31;
		result = (result + (defaults != null ? defaults.hashCode() : 0)) * 31;
		return result + (steps != null ? steps.hashCode() : 0);
	}

	@Override
	public boolean equals(@Nullable Object other) {
		if (this != other) {
			if (other instanceof PunishmentTemplate) {
				PunishmentTemplate record = (PunishmentTemplate) other;
				if (type == record.type &&
						Intrinsics.areEqual((Object) name, (Object) record.name) &&
						Intrinsics.areEqual(punishmentType, record.punishmentType) &&
						Intrinsics.areEqual(defaults, record.defaults) &&
						Intrinsics.areEqual(steps, record.steps)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	public final byte getTypeId() {
		return this.type;
	}

	public final String getName() {
		return this.name;
	}

	public final PunishmentType getPunishmentType() {
		return this.punishmentType;
	}

	public final TemplateStep getDefaults() {
		return this.defaults;
	}

	public final List<TemplateStep> getSteps() {
		return this.steps;
	}

	public final TemplateStep getStep(int index) {
		// Indexes past the end clamp to the last step: with three steps, indexes 0 to 2 return
		// their own step and index 5 returns the third. A negative index reaches List.get and
		// throws.
		if (index < this.steps.size()) {
			return this.steps.get(index);
		} else {
			return (TemplateStep) CollectionUtil.last(this.steps);
		}
	}

	private PunishmentTemplate(byte type, String name, PunishmentType punishmentType, TemplateStep defaults, List steps) {
		super();
		this.type = type;
		this.name = name;
		this.punishmentType = punishmentType;
		this.defaults = defaults;
		this.steps = steps;
	}
	public PunishmentTemplate(byte type, String name, PunishmentType punishmentType, TemplateStep defaults, List steps, AuxiliaryKey defaultArgs/* synthetic */) {
		// The trailing argument only selects this constructor and is not stored.
		this(type, name, punishmentType, defaults, steps);
	}

}
