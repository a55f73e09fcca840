function [curve, cut] = washabilityCurve(densityLow, densityHigh, yield, ash, targetAsh)
%WASHABILITYCURVE Float-sink curves of a coal sample and the cut at a wanted ash.
%   One value per density fraction, lightest first: densities (g/cm3), yield, ash (%); text
%   is read with str2num. CUT is [yield, separation density, +-0.1 content] at targetAsh (%).
in = {densityLow, densityHigh, yield, ash, targetAsh};
for k = find(cellfun(@ischar, in))
    in{k} = str2num(in{k});
end
[densityLow, densityHigh, yield, ash, targetAsh] = in{:};
if ~isequal(numel(densityLow), numel(densityHigh), numel(yield), numel(ash))
    error('washabilityCurve:size', 'densityLow, densityHigh, yield and ash differ in length');
end
yield = 100 * yield(:) / sum(yield);
mass = yield .* ash(:);
floatYield = cumsum(yield);
floatAsh = cumsum(mass) ./ floatYield;
sinkYield = flipud(cumsum(flipud(yield)));
sinkAsh = flipud(cumsum(flipud(mass))) ./ sinkYield;
curve = [floatYield, floatAsh, sinkYield, sinkAsh];
if targetAsh < floatAsh(1) || targetAsh > floatAsh(end)
    error('washabilityCurve:targetAsh', 'targetAsh %g is outside the float ash range %g to %g', ...
          targetAsh, floatAsh(1), floatAsh(end));
end
% The density curve runs through (densityLow(1), 0) and (densityHigh(i), floatYield(i)).
density = [densityLow(1); densityHigh(:)];
densityYield = [0; floatYield];
cutYield = interp1(floatAsh, floatYield, targetAsh);
cutDensity = interp1(densityYield, density, cutYield);
ends = min(max(cutDensity + [-0.1, 0.1], density(1)), density(end));
cut = [cutYield, cutDensity, diff(interp1(density, densityYield, ends))];
end
